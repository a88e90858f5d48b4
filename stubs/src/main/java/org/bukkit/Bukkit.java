// Stand-in for the Bukkit API: the static door to the running stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public final class Bukkit {
	private static Server server;

	static void setServer(Server running) {
		server = running;
	}

	public static Server getServer() {
		return server;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
}
