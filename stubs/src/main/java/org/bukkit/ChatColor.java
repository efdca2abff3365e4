/*
 * Stand-in for the game server's API: the chat colours the plugin uses.
 */
package org.bukkit;

public enum ChatColor {
	AQUA('b'), BOLD('l'), GOLD('6'), GREEN('a'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00A7" + code;
	}

	public static String translateAlternateColorCodes(char alt, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote("" + alt) + "([0-9a-fk-orA-FK-OR])", "\u00A7$1");
	}
}
