/*
 * Tests joining: the message of the day arrives one second after a join, a full two-slot server
 * admits only players who hold a permission, and commands named in Disabledcmd are ignored.
 */
package nornetec.dakessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Joining and the server's own command handling. */
class JoinTest extends ServerTest {
	@Test
	void motdIsSentASecondAfterJoining() throws Exception {
		write("motd.txt", "&6Welcome!\n&aHave fun\n");
		restart();
		// After 19 ticks nothing has been printed. The 20th tick, one second at 20 ticks a second,
		// brings both motd lines with their colour codes stripped.
		assertEquals("", run(19, "join Alice 10.0.0.1"));
		assertEquals("[Alice] Welcome!\n[Alice] Have fun\n", run(1));
	}

	@Test
	void fullServerAdmitsOnlyWithPermission() {
		run("join Alice 10.0.0.1", "join Bob 10.0.0.2");
		assertHas(run("join Carl 10.0.0.3"), "Carl could not join: The server is full!");
		assertEquals("Carl is offline", state("Carl"));
		run("join Dan 10.0.0.4 essentials.joinfullserver", "join Eve 10.0.0.5 essentials.*");
		assertHas(state("Dan"), "world");
		assertHas(state("Eve"), "world");
	}

	@Test
	void disabledCommandsAreLeftAlone() throws Exception {
		write("kits.yml", "starter: ['297,5']\n");
		write("config.yml", "setup: true\nDisabledcmd: [\"/kit\", \"kit\"]\n");
		run("essentials reload", "join Alice 10.0.0.1 essentials.kit.starter essentials.heal", "hurt Alice 1");
		run("Alice: /kit starter", "kit starter Alice", "Alice: /heal");
		// Items stay empty, so both the player's /kit and the console's kit were blocked. /heal is
		// not in the list, so it still restores health and food after hurt 1.
		assertHas(state("Alice"), "health 20.0 food 20 flying false fly 0.1 walk 0.2 items []");
	}
}
