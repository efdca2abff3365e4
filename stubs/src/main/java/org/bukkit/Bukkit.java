/*
 * Stand-in for the game server's API: static access to the one running stand-in Server.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.console;
	}

	/** A snapshot, so a caller may kick players while it walks the list. */
	public static List<Player> getOnlinePlayers() {
		return new ArrayList<Player>(server.players.values());
	}

	public static Player getPlayer(String name) {
		return server.players.get(name.toLowerCase());
	}

	public static void broadcastMessage(String message) {
		for (Player p : getOnlinePlayers()) {
			p.sendMessage(message);
		}
		server.console.sendMessage(message);
	}

	public static List<World> getWorlds() {
		return server.worlds;
	}

	public static World getWorld(String name) {
		for (World w : server.worlds) {
			if (w.getName().equals(name)) {
				return w;
			}
		}
		return null;
	}
}
