// Stand-in for the Bukkit API: a place and a facing in a world.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location {
	private final World world;
	private final double x, z;
	private double y;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public double getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public Block getBlock() {
		return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	/** The unit vector the facing points at: yaw 0 looks along +z, pitch 90 straight down. */
	public Vector getDirection() {
		double yawRadians = Math.toRadians(yaw), pitchRadians = Math.toRadians(pitch);
		return new Vector(-Math.sin(yawRadians) * Math.cos(pitchRadians), -Math.sin(pitchRadians),
				Math.cos(yawRadians) * Math.cos(pitchRadians));
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}

	@Override
	public String toString() {
		return world.getName() + " " + x + " " + y + " " + z + " yaw " + yaw + " pitch " + pitch;
	}
}
