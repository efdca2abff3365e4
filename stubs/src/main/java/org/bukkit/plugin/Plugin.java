/*
 * Stand-in for the game server's API: a plugin, as other code reaches it.
 */
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
	FileConfiguration getConfig();

	void saveConfig();
}
