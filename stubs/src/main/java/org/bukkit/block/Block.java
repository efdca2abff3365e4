/*
 * Stand-in for the game server's API: a block, whose state is a sign once one is written on it.
 */
package org.bukkit.block;

public class Block {
	private BlockState state = new BlockState();

	public BlockState getState() {
		return state;
	}

	public void setState(BlockState state) {
		this.state = state;
	}
}
