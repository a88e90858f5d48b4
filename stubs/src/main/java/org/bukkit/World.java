// Stand-in for the Bukkit API: a world that keeps the blocks set in it, AIR elsewhere.
package org.bukkit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final String name;
	private final Map<List<Integer>, Material> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(blocks, List.of(x, y, z));
	}
}
