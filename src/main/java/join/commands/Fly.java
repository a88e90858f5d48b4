package join.commands;

import java.util.ArrayList;

import join.main;
import join.utils.MessagesUtils;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor {
	
	private main plugin;
	
	public Fly(main plugin) { //Creamos el constructor
		this.plugin = plugin;
	}
	
	ArrayList<Player> flyPlayer;
    
    @Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) { //Si es en consola, avisamos que no puede ejecutar
			FileConfiguration messages = plugin.getMessages();
			String No = "Console.NoExecuteConsole";
			Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(messages.getString(No)));
			return false;
		}
		if(sender instanceof Player) {
			Player p = (Player) sender;
			FileConfiguration message = plugin.getMessages();
			if (args.length == 0) { //Si hay 0 argumentos ejecuta el comando en el jugador
				if(p.hasPermission("join.fly") || p.hasPermission("join.*")) {
					if(!(p.getAllowFlight())) {
						String FlyOn = "Fly.FlyEnable";
						p.setAllowFlight(true);
						if(plugin.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) { //Si hay placeholder, se pone el mensage con placeholder
							p.sendMessage(PlaceholderAPI.setPlaceholders(p, MessagesUtils.getMessageColor(message.getString(FlyOn))));
						} else { //Sino pone el mensage normal
							p.sendMessage(MessagesUtils.getMessageColor(message.getString(FlyOn).replace("%player%", p.getName())));
						}
					} else {
						String FlyOff = "Fly.FlyDisable";
						p.setAllowFlight(false);
						if(plugin.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) { //Si hay placeholder, se pone el mensage con placeholder
							p.sendMessage(PlaceholderAPI.setPlaceholders(p, MessagesUtils.getMessageColor(message.getString(FlyOff))));
						} else {//Sino pone el mensage normal
							p.sendMessage(MessagesUtils.getMessageColor(message.getString(FlyOff).replace("%player%", p.getName())));
						}
					}
				} else {//Sino pone el mensage de que no tienes permiso
					String NoPermission = "Permission.NotPermission";
					if(plugin.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) { //Si hay placeholder, se pone el mensage con placeholder
						p.sendMessage(PlaceholderAPI.setPlaceholders(p, MessagesUtils.getMessageColor(message.getString(NoPermission))));
					} else {//Sino pone el mensage normal
						p.sendMessage(MessagesUtils.getMessageColor(message.getString(NoPermission)));
					}
				}
				return true;
			}
			if(args.length == 1 && p.hasPermission("join.fly.others")) {//Si hay 1 argumento y el jugador tiene permiso join.fly.others se ejecuta el comando en el jugador indicado
				Player t = Bukkit.getPlayer(args[0]);
				if(t != null) {//Si el jugador existe se ejecuta.
					if(!(t.getAllowFlight())) {
						if(!(t.getAllowFlight())) {
							t.setAllowFlight(true);
							String FlyOnOther = "Fly.FlyEnabledOther";
							String FlyOn = "Fly.FlyEnable";
							if(plugin.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) { //Si hay placeholder, se pone el mensage con placeholder
								t.sendMessage(MessagesUtils.getMessageColor(PlaceholderAPI.setPlaceholders(t, message.getString(FlyOn).replace("%player%", t.getName()))));
								p.sendMessage(MessagesUtils.getMessageColor(PlaceholderAPI.setPlaceholders(t, message.getString(FlyOnOther).replace("%target%", t.getName()))));
								} else {//Sino pone el mensage normal
								t.sendMessage(MessagesUtils.getMessageColor(message.getString(FlyOn).replace("%player%", t.getName())));
								p.sendMessage(MessagesUtils.getMessageColor(message.getString(FlyOnOther).replace("%target%", t.getName())));
							}
						}
					} else {
						t.setAllowFlight(false);
						String FlyOffOther = "Fly.FlyDisabledOther";
						String FlyOff = "Fly.FlyDisable";
						t.setAllowFlight(false);
						if(plugin.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) { //Si hay placeholder, se pone el mensage con placeholder
							t.sendMessage(MessagesUtils.getMessageColor(PlaceholderAPI.setPlaceholders(t, message.getString(FlyOff).replace("%player%", t.getName()))));
							p.sendMessage(MessagesUtils.getMessageColor(PlaceholderAPI.setPlaceholders(t, message.getString(FlyOffOther).replace("%target%", t.getName()))));
							} else {//Sino pone el mensage normal
							t.sendMessage(MessagesUtils.getMessageColor(message.getString(FlyOff).replace("%player%", t.getName())));
							p.sendMessage(MessagesUtils.getMessageColor(message.getString(FlyOffOther).replace("%target%", t.getName())));
						}
					}
				}
				return true;
			}
		}
		return true;
	}

}
