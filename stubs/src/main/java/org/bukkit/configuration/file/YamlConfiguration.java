/*
 * Stand-in for the game server's API: the YAML file configuration.
 */
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
