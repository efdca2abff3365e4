/*
 * Stand-in for the game server's API: the console, which holds every permission.
 */
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
	public String getName() {
		return "CONSOLE";
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[CONSOLE] " + message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}
}
