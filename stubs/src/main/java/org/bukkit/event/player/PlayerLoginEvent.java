/*
 * Stand-in for the game server's API: a player logs in; refused while a kick message stands.
 */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {
	private String kickMessage;

	public PlayerLoginEvent(Player player, String kickMessage) {
		super(player);
		this.kickMessage = kickMessage;
	}

	public String getKickMessage() {
		return kickMessage;
	}

	public void allow() {
		kickMessage = null;
	}
}
