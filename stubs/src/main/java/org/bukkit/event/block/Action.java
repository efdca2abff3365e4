/*
 * Stand-in for the game server's API: what a player does with a block.
 */
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK
}
