/*
 * Lets a player holding join.setlobby or join.* save the spot where they stand as the lobby. The
 * world name, coordinates, yaw and pitch go under Lobby in config.yml, which is saved at once. The
 * reply key from messages.yml is colour-translated and, only when PlaceholderAPI is loaded, has
 * its placeholders filled.
 */
package join.commands;

import join.main;
import join.utils.MessagesUtils;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SetLobby implements CommandExecutor {
	
	private main plugin;
	
	public SetLobby(main plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		FileConfiguration messages = plugin.getMessages();
		if(!(sender instanceof Player)) { //Si es en consola, avisamos que no puede ejecutar
			Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(messages.getString("Console.NoExecuteConsole")));
			// Bukkit answers false by also showing the command's usage from plugin.yml.
			return false;
		}
		
		Player p = (Player) sender;
		// This stays the reply unless the permission check below passes.
		String message = "Permission.NotPermission";
		if(p.hasPermission("join.setlobby") || p.hasPermission("join.*")) {//Si tiene el permiso guardamos el lobby en la config
			FileConfiguration config = plugin.getConfig();
			Location l = p.getLocation();
			config.set("Lobby.world", l.getWorld().getName());
			config.set("Lobby.x", l.getX());
			config.set("Lobby.y", l.getY());
			config.set("Lobby.z", l.getZ());
			config.set("Lobby.yaw", l.getYaw());
			config.set("Lobby.pitch", l.getPitch());
			// Writing to disk here is what lets the lobby outlast a restart.
			plugin.saveConfig();
			message = "Lobby.LobbySet";
		}
		String text = MessagesUtils.getMessageColor(messages.getString(message));
		// Checking for the plugin first keeps PlaceholderAPI from being called where it is not
		// installed.
		if(plugin.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) {//Si hay placeholder
			text = PlaceholderAPI.setPlaceholders(p, text);
		}
		p.sendMessage(text);
		return true;
	}

}
