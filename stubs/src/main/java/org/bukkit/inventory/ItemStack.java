/*
 * Stand-in for the game server's API: a stack of items, with its data value.
 */
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short data;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public String toString() {
		return type + " x" + amount + (data != 0 ? ":" + data : "");
	}
}
