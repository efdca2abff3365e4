/*
 * Stand-in for the game server's API: a chunk, holding the blocks that were used in it.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;

public class Chunk {
	private final Map<String, Block> blocks = new HashMap<String, Block>();

	Block blockAt(String key) {
		if (!blocks.containsKey(key)) {
			blocks.put(key, new Block());
		}
		return blocks.get(key);
	}

	/** The signs in this chunk. */
	public BlockState[] getTileEntities() {
		List<BlockState> signs = new ArrayList<BlockState>();
		for (Block b : blocks.values()) {
			if (b.getState() instanceof Sign) {
				signs.add(b.getState());
			}
		}
		return signs.toArray(new BlockState[0]);
	}
}
