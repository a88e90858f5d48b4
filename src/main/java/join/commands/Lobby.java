package join.commands;

import join.main;
import join.utils.MessagesUtils;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Lobby implements CommandExecutor {
	
	private main plugin;
	
	
	public Lobby(main plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) { //Si es en consola, avisamos que no puede ejecutar
			FileConfiguration messages = plugin.getMessages();
			String No = "Console.NoExecuteConsole";
			Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(messages.getString(No)));
			return false;
		}
		
		Player p = (Player) sender;
		if(p.hasPermission("join.lobby") || p.hasPermission("join.*")) {//Si tiene el permiso join.lobby o join.* entra
			FileConfiguration config = plugin.getConfig();
			FileConfiguration messages = plugin.getMessages();
			if(config.contains("Lobby.x")) {//Si esta puesto el lobby en la config entra.
				double x = Double.valueOf(config.getString("Lobby.x"));
				double y = Double.valueOf(config.getString("Lobby.y"));
				double z = Double.valueOf(config.getString("Lobby.z"));
				float yaw = Float.valueOf(config.getString("Lobby.yaw"));
				float pitch = Float.valueOf(config.getString("Lobby.pitch"));
				World world = plugin.getServer().getWorld(config.getString("Lobby.world"));
				//Obtenemos el lobby
				Location l = new Location(world, x, y, z, yaw, pitch);
				//Teleportamos al lobby
				p.teleport(l);
				String LobbyTeleport = MessagesUtils.getMessageColor(messages.getString("Lobby.LobbyTeleport"));
				if(plugin.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) {//Si tiene plceholder, pone el placeholder
					p.sendMessage(PlaceholderAPI.setPlaceholders(p, LobbyTeleport));
				} else {//Sino pone el mensaje normal
					p.sendMessage(LobbyTeleport);
				}
			} else {//Sino esta puesto se envia un mensage
				String NotSet = MessagesUtils.getMessageColor(messages.getString("Lobby.NotSet"));
				if(plugin.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) {//Si hay placeholder
					p.sendMessage(PlaceholderAPI.setPlaceholders(p, NotSet));
				} else {//Sino pone el normal
					p.sendMessage(NotSet);
				}
			}
		} else {//Sino pone el mensage de que no tienes permiso
			FileConfiguration messages = plugin.getMessages();
			String No = "Permission.NotPermission";
			Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(messages.getString(No)));
			if(plugin.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) {//Si hay placeholder
				p.sendMessage(PlaceholderAPI.setPlaceholders(p, MessagesUtils.getMessageColor(messages.getString(No))));
			} else {//Sino pone el normal
				p.sendMessage(MessagesUtils.getMessageColor(messages.getString(No)));
			}
		}
		return true;
	}

}
