/*
 * Tests the status commands: uptime, tick rate, memory and world counts from /lag, /mem, /lagmem
 * and /gc, and the three-decimal tick-rate format of CmdLag.
 */
package nornetec.dakessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

import cmds.CmdLag;

class StatusTest extends ServerTest {
	@Test
	void lagShowsUptimeTpsMemoryAndWorlds() {
		run("join Alice 10.0.0.1 essentials.gc essentials.coloredsign", "join Bob 10.0.0.2", "sign Alice a|b|c|d");
		// 93,784,000 ms is 93,784 s, which is 86,400 + 7,200 + 180 + 4, or 1d 2h 3m 4s.
		Main.starttime = System.currentTimeMillis() - 93784000;
		String out = run("Alice: /lag", "Alice: /mem", "Alice: /lagmem", "Alice: /gc", "lag");
		// Each of the five commands must print the uptime line, then the tick rate with exactly
		// three decimals.
		assertEquals(5, out.split("Uptime: 1d 2h 3m 4s\n[^\n]*Actual TPS: \\d+\\.\\d{3}\n").length - 1, out);
		assertHas(out, "[Alice] Maximum memory: ", "[Alice] Allocated memory: ", "[Alice] Free memory: ",
				"[Alice] World world: 1 chunks, 2 entities, 1 signs.", "[CONSOLE] Free memory: ");
		assertHas(run("Bob: /lag"), "[Bob] You do not have permission to do this!");
	}

	@Test
	void tpsShowsItsFirstThreeDecimals() {
		CmdLag lag = new CmdLag(Bukkit.getConsoleSender(), "lag");
		// 19.9881 keeps three decimals as 19.988, and 20 is padded to 20.000.
		assertEquals("19.988", lag.getTpsString(19.9881));
		assertEquals("20.000", lag.getTpsString(20));
	}
}
