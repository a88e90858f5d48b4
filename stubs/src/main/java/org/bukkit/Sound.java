// Stand-in for the Bukkit API: a few sounds.
package org.bukkit;

public enum Sound {
	ENTITY_PLAYER_LEVELUP, ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_FIREWORK_ROCKET_LAUNCH, BLOCK_NOTE_BLOCK_PLING
}
