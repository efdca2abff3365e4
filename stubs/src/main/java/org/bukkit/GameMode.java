/*
 * Stand-in for the game server's API: the game modes and their numeric values.
 */
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE;

	public int getValue() {
		return ordinal();
	}
}
