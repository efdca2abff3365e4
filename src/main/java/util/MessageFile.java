/*
 * Writes the texts of one language, English or Czech, into messages.yml under every key the
 * plugin reads, and marks the setup as done in config.yml.
 */
package util;

import java.io.IOException;

import nornetec.dakessentials.Main;

import org.bukkit.command.CommandSender;

/**
 * Does all its work in the constructor: it picks one column of the table by the language code,
 * copies that column into the shared message configuration, saves it to the message file, then
 * marks setup as done in the plugin config. It relies on Main.msgs, Main.msgFile and Main.plugin
 * being set before it is built.
 */
public class MessageFile {
	// Each row: key, English text, Czech text
	private static final String[][] texts = {
		{"alreadybanned", "This player is already banned!", "Tento hrac uz ma ban!"},
		{"alreadymuted", "This player is already muted!", "Tento hrac uz je umlceny!"},
		{"badarguments", "Bad arguments! Usage:", "Spatne argumenty! Pouziti:"},
		{"ban", "&cYou are banned from this server!", "&cNa tomto serveru mas ban!"},
		{"chunks", "chunks", "chunku"},
		{"consolecannot", "The console cannot do this!", "Konzole tohle nemuze!"},
		{"created", "was created!", "byl vytvoren!"},
		{"entities", "entities", "entit"},
		{"fly", "Flying enabled!", "Letani zapnuto!"},
		{"flydisabled", "Flying disabled!", "Letani vypnuto!"},
		{"healed", "Healed!", "Vyleceno!"},
		{"healsignc", "&aHeal sign created!", "&aCedule pro leceni vytvorena!"},
		{"invclear", "Inventory cleared!", "Inventar vycisten!"},
		{"ipban", "&cYour IP address is banned from this server!", "&cTva IP adresa ma na tomto serveru ban!"},
		{"ipwasbanned", "was banned!", "dostala ban!"},
		{"kickall", "Everyone was kicked from the server!", "Vsichni byli vyhozeni ze serveru!"},
		{"muted", "&cYou are muted!", "&cJsi umlceny!"},
		{"nobanned", "This player or IP is not banned!", "Tento hrac nebo IP nema ban!"},
		{"noperm", "You do not have permission to do this!", "Na tohle nemas opravneni!"},
		{"notmuted", "This player is not muted! Usage:", "Tento hrac neni umlceny! Pouziti:"},
		{"notonline", "This player is not online!", "Tento hrac neni online!"},
		{"nowarpperm", "You do not have permission for this warp!", "Na tento warp nemas opravneni!"},
		{"player", "Player", "Hrac"},
		{"speed", "Speed changed!", "Rychlost zmenena!"},
		{"teleporting", "&6Teleporting...", "&6Teleportuji..."},
		{"tiles", "signs", "cedulek"},
		{"unbaned", "was unbanned!", "uz nema ban!"},
		{"vanished", "You are invisible now!", "Ted jsi neviditelny!"},
		{"vanishedoff", "You are visible again!", "Zase jsi viditelny!"},
		{"warping", "Warping...", "Warpuji..."},
		{"warpnotexists", "This warp does not exist!", "Tento warp neexistuje!"},
		{"warpsignc", "&aWarp sign created!", "&aWarp cedule vytvorena!"},
		{"wasbanned", "was banned for", "dostal ban za"},
		{"waskicked", "was kicked for", "byl vyhozen za"},
		{"wasmuted", "was muted!", "byl umlcen!"},
		{"wasunmuted", "was unmuted!", "uz neni umlcen!"},
		{"world", "World", "Svet"},
		{"yourgamemode", "Your game mode is <gamemode>", "Tvuj herni mod je <gamemode>"}
	};

	public MessageFile(CommandSender sender, String lang){
		// The comparison is exact and case sensitive, so "en" gives column 1, "cz" gives column 2,
		// and "EN" or "de" gives 0. A null lang throws here.
		int column = lang.equals("en") ? 1 : lang.equals("cz") ? 2 : 0;
		if (column == 0){
			// The pattern turns an ampersand and the code character after it into the section sign
			// that the game reads as a colour, so "&4Languages" reaches the sender as the section
			// sign, 4, then "Languages".
			sender.sendMessage(("&4Languages: en, cz").replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
			// Returning here leaves messages.yml and the setup flag as they were, so an unknown
			// code keeps the language set earlier.
			return;
		}
		// Every key in the table is overwritten with the chosen language, so switching from
		// English to Czech replaces each English text. Keys not in the table keep their old
		// values.
		for (String[] row : texts){
			Main.msgs.set(row[0], row[column]);
		}
		try {
			// The file is written once, after all keys are set, so it holds either the previous
			// texts or the full new set.
			Main.msgs.save(Main.msgFile);
		} catch (IOException e) {
			// A failed save only prints the stack trace. The new texts are already set in memory,
			// and setup is still marked done below.
			e.printStackTrace();
		}
		Main.plugin.getConfig().set("setup", true);
		// saveConfig writes "setup: true" to config.yml. StartTest later checks that this line is
		// present.
		Main.plugin.saveConfig();
		sender.sendMessage(("&aLanguage set: " + lang).replaceAll("(&([a-f-l0-9]))", "\u00A7$2"));
	}
}
