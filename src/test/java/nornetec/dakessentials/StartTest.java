/*
 * Tests the first start, which writes the data folder with English messages and marks setup done,
 * then the tick-rate sampling, the help list, reloading edited files, and switching the language
 * with setup, which must still hold after a restart.
 */
package nornetec.dakessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

/** Start, help, reload and language setup. */
class StartTest extends ServerTest {
	@Test
	void startWritesTheDataFolderInEnglishAndSamplesTps() throws Exception {
		for (String name : new String[] { "config.yml", "banned.yml", "bans.yml", "warps.yml", "kits.yml" }) {
			assertTrue(data(name).exists(), name);
		}
		YamlConfiguration msgs = new YamlConfiguration();
		msgs.load(data("messages.yml"));
		// Every key that MessageFile writes must exist after the first start. The check below
		// shows that the English column was used.
		for (String key : ("alreadybanned alreadymuted badarguments ban chunks consolecannot created entities fly flydisabled healed healsignc invclear ipban "
				+ "ipwasbanned kickall muted nobanned noperm notmuted notonline nowarpperm player speed teleporting tiles unbaned vanished vanishedoff "
				+ "warping warpnotexists warpsignc wasbanned waskicked wasmuted wasunmuted world yourgamemode").split(" ")) {
			assertNotNull(msgs.getString(key), key);
		}
		assertEquals("This player is not online!", msgs.getString("notonline"));
		assertTrue(read("config.yml").contains("setup: true"));
		// Lag holds 100 tick times and gives 20 until it has them. 201 ticks fill the buffer, and
		// because the ticks run back to back the measured rate differs from 20.
		server.tick(201);
		assertNotEquals(20.0, Lag.getTPS());
	}

	@Test
	void helpListsTheCommandsWithTheirColours() {
		run("join Alice 10.0.0.1 essentials.help", "join Bob 10.0.0.2");
		String out = run("Alice: /essentials", "Alice: /essentials help");
		// Splitting on the reload line gives one more piece than there are matches, so a count of
		// 2 means that both /essentials and "/essentials help" printed the list.
		assertEquals(2, out.split("\\[Alice\\] /essentials reload").length - 1, out);
		assertHas(out, "[Alice] /speed <1-10> (player)");
		// Without essentials.help, Bob gets no reply at all.
		assertEquals("", run("Bob: /essentials"));
	}

	@Test
	void reloadTakesTheEditedFiles() throws Exception {
		write("motd.txt", "&6Hello\n");
		write("messages.yml", "noperm: Nope\n");
		write("warps.yml", "Warplist: [home]\n");
		write("kits.yml", "tools: ['267,1']\n");
		write("config.yml", "setup: true\nDisabledcmd: [\"/fly\"]\n");
		run("join Alice 10.0.0.1 essentials.reload essentials.fly essentials.kit.tools", "join Bob 10.0.0.2");
		assertHas(run("Alice: /essentials reload"), "[Alice] DakEssentials is now loaded with the fresh settings!");
		// The edited messages.yml replaces noperm, so Bob's permission reply now reads "Nope".
		assertHas(run("Bob: /warps"), "[Bob] Nope");
		assertHas(run("warps"), "Warps: home, ");
		run("Alice: /kit tools", "Alice: /fly");
		// Disabledcmd now lists /fly, so the command is ignored and Alice is not flying, while the
		// reloaded kit still gives the sword.
		assertHas(state("Alice"), "items [IRON_SWORD x1]", "flying false");
		// Carl is the third player on a two-slot server, so he needs essentials.joinfullserver.
		// His motd comes from the edited motd.txt.
		assertHas(run(20, "join Carl 10.0.0.3 essentials.joinfullserver"), "[Carl] Hello");
	}

	@Test
	void setupWritesTheLanguageThatLaterRepliesAndStartsUse() throws Exception {
		run("join Alice 10.0.0.1 essentials.setup essentials.heal");
		assertHas(run("Alice: /essentials setup"), "[Alice] Please select your language /essentials setup <lang>");
		assertHas(run("Alice: /essentials setup cz"), "[Alice] Language set: cz", "[Alice] DakEssentials setup complete!");
		assertTrue(read("messages.yml").contains("Vyleceno!"));
		assertHas(run("Alice: /heal"), "[Alice] Vyleceno!");
		// An unknown language gives the list of codes and keeps the Czech texts, as the /heal
		// reply right after shows.
		assertHas(run("Alice: /essentials setup de"), "[Alice] Languages: en, cz");
		assertHas(run("Alice: /heal"), "[Alice] Vyleceno!");
		restart();
		assertTrue(read("messages.yml").contains("Vyleceno!"));
		// The restart must not write the English texts back, because setup is already marked done.
		assertFalse(read("messages.yml").contains("Healed!"));
	}
}
