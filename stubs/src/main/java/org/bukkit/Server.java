// Stand-in for a Bukkit server: one world, the online players, the plug-ins' commands, joins, quits, moves and falls.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;

public class Server {
	private final File folder;
	private final PluginManager pluginManager = new PluginManager(this);
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final World world = new World("world");
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();

	/** A server whose plug-ins keep their data under folder/plugins. */
	public Server(File folder) {
		this.folder = folder;
		Bukkit.setServer(this);
	}

	public File getFolder() {
		return folder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public Collection<Player> getOnlinePlayers() {
		return List.copyOf(players.values());
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public void addCommand(PluginCommand command, List<String> aliases) {
		commands.put(command.getName().toLowerCase(), command);
		aliases.forEach(alias -> commands.put(alias.toLowerCase(), command));
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Runs a plug-in's command by name or alias; any other line is answered as unknown. */
	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + line);
			return false;
		}
		return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/** Not the API's: a player joins at 0 64 0; the join message, unless a plug-in cleared it, goes to everyone online. */
	public Player join(String name, String... permissions) {
		Player player = new Player(this, name, new Location(world, 0, 64, 0, 0, 0), permissions);
		players.put(name.toLowerCase(), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, name + " joined the game");
		pluginManager.callEvent(event);
		broadcast(event.getJoinMessage());
		return player;
	}

	/** Not the API's: a player leaves; the quit message, unless cleared, goes to those still online. */
	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player.getName().toLowerCase());
		broadcast(event.getQuitMessage());
	}

	private void broadcast(String message) {
		if (message != null) {
			players.values().forEach(player -> player.sendMessage(message));
		}
	}

	/** Not the API's: the player is now at the location, then PlayerMoveEvent fires. */
	public void move(Player player, Location location) {
		player.setLocation(location);
		pluginManager.callEvent(new PlayerMoveEvent(player));
	}

	/** Not the API's: the player takes fall damage; true where a plug-in cancelled it. */
	public boolean fall(Player player) {
		EntityDamageEvent event = new EntityDamageEvent(EntityDamageEvent.DamageCause.FALL);
		pluginManager.callEvent(event);
		return event.isCancelled();
	}
}
