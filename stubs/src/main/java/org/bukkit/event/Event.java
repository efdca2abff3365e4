/*
 * Stand-in for the game server's API: an event fired to the plugins' handlers, which may cancel it.
 */
package org.bukkit.event;

public class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
