/*
 * Stand-in for the game server's API: a world of chunks, loaded where players stand or blocks are used.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class World {
	private final String name;
	private final Map<String, Chunk> chunks = new LinkedHashMap<String, Chunk>();

	World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Chunk[] getLoadedChunks() {
		return chunks.values().toArray(new Chunk[0]);
	}

	public List<Player> getEntities() {
		List<Player> entities = new ArrayList<Player>();
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getLocation().getWorld() == this) {
				entities.add(p);
			}
		}
		return entities;
	}

	/** The block at a location, loading its chunk. */
	Block blockAt(Location l) {
		String key = (l.getBlockX() >> 4) + "," + (l.getBlockZ() >> 4);
		if (!chunks.containsKey(key)) {
			chunks.put(key, new Chunk());
		}
		return chunks.get(key).blockAt(l.getBlockX() + "," + l.getBlockY() + "," + l.getBlockZ());
	}
}
