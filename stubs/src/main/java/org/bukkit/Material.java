/*
 * Stand-in for the game server's API: the few items of the README's example kit, by numeric id.
 */
package org.bukkit;

public enum Material {
	WOOL(35), IRON_SWORD(267), BREAD(297);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
