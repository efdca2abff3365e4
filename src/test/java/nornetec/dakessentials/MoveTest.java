/*
 * Tests moving players: tp and tphere with their aliases, warps saved to warps.yml and reached
 * with per-warp permissions, and signs that the plugin tags as warp, heal or coloured, which are
 * then used with a right click.
 */
package nornetec.dakessentials;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.junit.jupiter.api.Test;

/** Teleports, warps and signs. */
class MoveTest extends ServerTest {
	@Test
	void tpMovesToTheTarget() {
		run("join Alice 10.0.0.1 essentials.tp", "join Bob 10.0.0.2", "move Bob 30 70 30");
		assertHas(run("Alice: /tp Bob"), "[Alice] Teleporting...");
		assertHas(state("Alice"), "world 30.0 70.0 30.0");
		// With two names, the first player is moved to the second, so Bob lands where Alice
		// stands.
		run("move Alice 1 64 1", "Alice: /tp Bob Alice");
		assertHas(state("Bob"), "world 1.0 64.0 1.0");
		run("move Bob 5 64 5", "tp Alice Bob");
		assertHas(state("Alice"), "world 5.0 64.0 5.0");
		assertHas(run("Alice: /tp Carl", "tp Carl Bob"), "[Alice] This player is not online!", "[CONSOLE] This player is not online!");
		assertHas(run("Bob: /tp Alice"), "[Bob] You do not have permission to do this!");
	}

	@Test
	void tphereBringsPlayersToTheSender() {
		run("join Alice 10.0.0.1 essentials.*", "join Bob 10.0.0.2", "move Alice 30 70 30");
		assertHas(run("Alice: /tphere Bob"), "[Alice] Teleporting...");
		assertHas(state("Bob"), "world 30.0 70.0 30.0");
		// /s acts as tphere.
		run("move Alice 40 70 40", "Alice: /s Bob");
		assertHas(state("Bob"), "world 40.0 70.0 40.0");
		// "all" brings every other online player to the sender.
		run("move Alice 50 70 50", "Alice: /tphere all");
		assertHas(state("Bob"), "world 50.0 70.0 50.0");
		assertHas(run("Alice: /tphere Bob Alice"), "[Alice] Bad arguments! Usage: /tphere <player>");
	}

	@Test
	void warpsAreSavedListedAndReached() throws Exception {
		run("join Alice 10.0.0.1 essentials.* essentials.warp.*", "join Bob 10.0.0.2 essentials.warp essentials.warp.shop", "move Alice 100 64 -20");
		assertHas(run("Alice: /setwarp spawn", "Alice: /createwarp mine"), "[Alice] Warp spawn was created!", "[Alice] Warp mine was created!");
		// The warp is stored as whole block coordinates taken from Alice's position.
		assertHas(read("warps.yml"), "spawn:\n  x: 100\n  y: 64\n  z: -20\n");
		assertHas(run("Alice: /warps", "warps"), "[Alice] Warps: spawn, mine, ", "[CONSOLE] Warps: spawn, mine, ");
		run("move Alice 1 64 1");
		assertHas(run("Alice: /warp spawn"), "[Alice] Warping...");
		// Reaching a warp adds 0.5 to x and z, the centre of the block: 100 becomes 100.5 and -20
		// becomes -19.5, while y stays 64.
		assertHas(state("Alice"), "world 100.5 64.0 -19.5");
		// A warp at x 0 must still work, so a zero coordinate is not treated as missing.
		run("move Alice 0 64 5", "Alice: /setwarp zero", "move Alice 1 64 1");
		assertHas(run("Alice: /warp zero"), "[Alice] Warping...");
		assertHas(run("Bob: /warp spawn"), "[Bob] You do not have permission for this warp!");
		// Bob holds essentials.warp.shop, but no warp named shop exists, so the reply is about the
		// missing warp, not about permission.
		assertHas(run("Bob: /warp shop"), "[Bob] This warp does not exist!");
		assertHas(run("Bob: /setwarp x"), "[Bob] You do not have permission to do this!");
	}

	@Test
	void warpAndHealSignsAreTaggedAndUsed() {
		run("join Alice 10.0.0.1 essentials.* essentials.warp.*", "join Bob 10.0.0.2", "move Alice 100 64 -20", "Alice: /setwarp spawn");
		run("move Alice 5 64 5");
		// Lowercase "warp" on the first line is recognised and rewritten as the aqua, bold
		// "[Warp]" that the array below checks.
		assertHas(run("sign Alice warp|spawn||"), "[Alice] Warp sign created!");
		assertArrayEquals(new String[] { "\u00A7b\u00A7l[Warp]", "spawn", "", "" }, signLines());
		// Clicking uses the block the player stands on, which is where the sign was placed.
		run("click Alice");
		assertHas(state("Alice"), "world 100.5 64.0 -19.5");
		run("move Alice 9 64 9", "hurt Alice 5");
		assertHas(run("sign Alice [Heal]"), "[Alice] Heal sign created!");
		run("click Alice");
		assertHas(state("Alice"), "health 20.0 food 20");
		run("move Bob 200 64 200");
		assertHas(run("sign Bob [Warp]|spawn"), "");
		// Bob has no permissions, so his typed "[Warp]" stays plain and no confirmation is sent.
		assertArrayEquals(new String[] { "[Warp]", "spawn", "", "" }, signLines());
	}

	@Test
	void colouredSignsTakeTheirCodes() {
		run("join Alice 10.0.0.1 essentials.coloredsign", "sign Alice &aone|&btwo|&cthree|&lfour");
		// Each ampersand code on the four lines becomes the section-sign code.
		assertArrayEquals(new String[] { "\u00A7aone", "\u00A7btwo", "\u00A7cthree", "\u00A7lfour" }, signLines());
	}

	/** The lines of the newest sign, or null. */
	private String[] signLines() {
		// Keeps the lines of the last sign met while walking the loaded chunks. The test fails if
		// the world holds no sign.
		String[] lines = null;
		for (Chunk chunk : Bukkit.getWorld("world").getLoadedChunks()) {
			for (BlockState sign : chunk.getTileEntities()) {
				lines = ((Sign) sign).getLines();
			}
		}
		assertTrue(lines != null);
		return lines;
	}
}
