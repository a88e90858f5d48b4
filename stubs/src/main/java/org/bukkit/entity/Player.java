// Stand-in for the Bukkit API: an online player; prints and keeps what it receives.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player extends CommandSender {
	private final Server server;
	private final Set<String> permissions;
	private Location location;
	private boolean allowFlight;

	/** Permissions are granted by name; "op" makes the player an operator, who holds them all. */
	public Player(Server server, String name, Location location, String... permissions) {
		super(name);
		this.server = server;
		this.location = location;
		this.permissions = Set.of(permissions);
	}

	public boolean isOp() {
		return permissions.contains("op");
	}

	public boolean hasPermission(String permission) {
		return isOp() || permissions.contains(permission);
	}

	public Location getLocation() {
		return location.clone();
	}

	/** Not the API's: where the stand-in server moves the player. */
	public void setLocation(Location location) {
		this.location = location.clone();
	}

	public boolean teleport(Location location) {
		setLocation(location);
		receive("teleported to " + location);
		return true;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		receive("flight " + (flight ? "on" : "off"));
	}

	public void setVelocity(Vector velocity) {
		receive("velocity " + velocity);
	}

	public void sendTitle(String title, String subtitle) {
		receive("title " + title + " | subtitle " + subtitle);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		receive("sound " + sound + " volume " + volume + " pitch " + pitch);
	}

	public boolean performCommand(String line) {
		return server.dispatchCommand(this, line);
	}
}
