// Stand-in for the Bukkit API: a few block materials.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS_BLOCK, REDSTONE_BLOCK, LIGHT_WEIGHTED_PRESSURE_PLATE, STONE_PRESSURE_PLATE
}
