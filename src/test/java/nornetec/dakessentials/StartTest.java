package nornetec.dakessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {
	@Test
	void startWritesTheDataFolderInEnglish() throws Exception {
		for (String name : new String[] { "config.yml", "banned.yml", "bans.yml", "warps.yml", "kits.yml" }) {
			assertTrue(data(name).exists(), name);
		}
		YamlConfiguration msgs = new YamlConfiguration();
		msgs.load(data("messages.yml"));
		for (String key : ("alreadybanned alreadymuted badarguments ban chunks consolecannot created entities fly flydisabled healed healsignc invclear ipban "
				+ "ipwasbanned kickall muted nobanned noperm notmuted notonline nowarpperm player speed teleporting tiles unbaned vanished vanishedoff "
				+ "warping warpnotexists warpsignc wasbanned waskicked wasmuted wasunmuted world yourgamemode").split(" ")) {
			assertNotNull(msgs.getString(key), key);
		}
		assertEquals("This player is not online!", msgs.getString("notonline"));
		assertTrue(read("config.yml").contains("setup: true"));
	}
}
