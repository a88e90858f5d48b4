/*
 * Handles the plugin's main command, with separate paths for the console and for players. With no
 * arguments it prints a usage block. The first argument picks "help", "version" or "reload",
 * matched without regard to case; any later arguments are ignored. Players need a matching
 * permission for each action, while the console needs none. Reloading refreshes both the main
 * config and the messages file held by the plugin instance.
 */
package join.commands;

import join.main;
import join.utils.MessagesUtils;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class PrincipalCommand implements CommandExecutor {
	
	/**
	 * The plugin instance supplies the messages file, the version and both reload operations.
	 */
	private main plugin;
	
	public PrincipalCommand(main plugin) {
		this.plugin = plugin;
		
	}
	
	/**
	 * Always returns true, so Bukkit never shows the command's usage text. Players get no reply
	 * when they lack a permission or give an unknown subcommand.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) { //Si es mediante la consola aparezado el mensage correspondiente.

			// An empty argument list returns here, so the later reads of args[0] on the console
			// path cannot go out of bounds.
			if(args.length <= 0) {
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&3&l---------------------------------------"));
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&b&l/join help"));
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&b&l/join reload"));
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&b&l/join version"));
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&3&l---------------------------------------"));
				return true;
			}
			
			if(args[0].equalsIgnoreCase("help")) {
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&3&l---------------------------------------"));
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&b&l/fly"));
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&b&l/spawn"));
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&b&l/setspawn"));
				Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&3&l---------------------------------------"));
				
			}
			// This check always passes at this point, because the empty case has already returned.
			if(args.length>0) {
				if(args[0].equalsIgnoreCase("version")) { //Si el primero argumento es version, aparezca el mensage
					// The console reads the plugin's version field, while the player path further
					// down reads the version from the plugin description.
					Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor("&b&lThe plugin version: &3&l" + plugin.version)); //Aparece la version
				}
				if(args.length>0 && args[0].equalsIgnoreCase("reload")) {
					//Actualiza cosas
					FileConfiguration messages = plugin.getMessages();
					String reload = "Messages.reload";
					// The confirmation is sent before the reload, so its text comes from the
					// messages that were loaded before. A new Messages.reload text only shows on
					// the next reload.
					Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(messages.getString(reload))); //Aparece que se ha reloadeado el config y messages.yml
					// The config is reloaded first and the messages second.
					plugin.reloadConfig();
					plugin.reloadMessages();

				}
			}
		} else {
				// The help, version and reload checks each test args[0] separately, so at most one
				// of them can match.
				if(args.length > 0) {
					if(args[0].equalsIgnoreCase("help")) {
						Player p = (Player) sender;
						// A player without permission gets no reply at all.
						if(p.hasPermission("join.help") || p.hasPermission("join.*")) {
							p.sendMessage(MessagesUtils.getMessageColor("&3&l---------------------------------------"))	;
							p.sendMessage(MessagesUtils.getMessageColor("&b&l/fly"));
							p.sendMessage(MessagesUtils.getMessageColor("&b&l/lobby"));
							p.sendMessage(MessagesUtils.getMessageColor("&b&l/setlobby"));
							p.sendMessage(MessagesUtils.getMessageColor("&3&l---------------------------------------"));
						}

					}
					if(args.length>0 && args[0].equalsIgnoreCase("version")) { //Si el primero argumento es version, aparezca en el chat del personaje
						Player p = (Player) sender;
						if(p.hasPermission("join.version") || p.hasPermission("join.*")) {
							p.sendMessage(MessagesUtils.getMessageColor("&b&lThe plugin version: &3&l" + plugin.getDescription().getVersion())); //Aparece la version
						
						}
					}
					if(args.length>0 && args[0].equalsIgnoreCase("reload")) {
						//Actualiza cosas
						FileConfiguration messages = plugin.getMessages();
						Player p = (Player) sender;
						if(p.hasPermission("join.reload") || p.hasPermission("join.*")) {
							String reload = "Messages.reload";
							
							// Placeholders are filled in for the sender before colour codes are
							// translated. Without PlaceholderAPI the raw configured text is only
							// coloured.
							if(plugin.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) { //Verifica si placeholder esta y sino no esta envia el mensage
								p.sendMessage(MessagesUtils.getMessageColor(PlaceholderAPI.setPlaceholders(p, messages.getString(reload)))); //Aparece que se ha reloadeado el config y messages.yml
							} else {
								p.sendMessage(MessagesUtils.getMessageColor(messages.getString(reload)));
							}
							plugin.reloadConfig();
							plugin.reloadMessages();
	
						}
					}
				} else {
					Player p = (Player) sender;
					// A bare /join needs the "join" permission or the "join.*" wildcard.
					if(p.hasPermission("join") || p.hasPermission("join.*")) {
						p.sendMessage(MessagesUtils.getMessageColor("&3&l---------------------------------------"))	;
						p.sendMessage(MessagesUtils.getMessageColor("&b&l/join help"));
						p.sendMessage(MessagesUtils.getMessageColor("&b&l/join reload"));
						p.sendMessage(MessagesUtils.getMessageColor("&b&l/join version"));
						p.sendMessage(MessagesUtils.getMessageColor("&3&l---------------------------------------"));
					}

				}
		}
		return true;
	}

}
