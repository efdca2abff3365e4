/*
 * Stand-in for the game server's API: the state of a plain block.
 */
package org.bukkit.block;

public class BlockState {
}
