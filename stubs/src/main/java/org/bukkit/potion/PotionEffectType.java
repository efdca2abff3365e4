/*
 * Stand-in for the game server's API: the potion effect types the plugin uses.
 */
package org.bukkit.potion;

public enum PotionEffectType {
	INVISIBILITY
}
