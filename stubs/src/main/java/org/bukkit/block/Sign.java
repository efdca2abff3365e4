/*
 * Stand-in for the game server's API: a sign's state, its four lines.
 */
package org.bukkit.block;

public class Sign extends BlockState {
	private final String[] lines;

	public Sign(String[] lines) {
		this.lines = lines;
	}

	public String[] getLines() {
		return lines;
	}
}
