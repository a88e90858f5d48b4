/*
 * Makes each joining player run a configured list of commands as themselves, in list order, when
 * CommandsJoin.ActivatedPlayer reads exactly true. Each entry has %player% and, if PlaceholderAPI
 * is loaded, that plugin's placeholders filled in for the joiner.
 */
package join.events;

import java.util.List;

import join.main;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinCommandsPlayer implements Listener {
	
	private main plugin;
	
	public JoinCommandsPlayer(main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler (priority = EventPriority.HIGH)
	public void JoinCommandsPlayer(PlayerJoinEvent e) {
		FileConfiguration config =plugin.getConfig();
		Player p = e.getPlayer();
		String path= "CommandsJoin.ActivatedPlayer";
		if(config.getString(path).equals("true")) {
			String messages = "CommandsJoin.Player";
			List<String> Messages = config.getStringList(messages);
			for (int i = 0; i < Messages.size(); i++) {
				String text = Messages.get(i);
				if(plugin.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null ) {
					// performCommand runs under the player's own permissions, unlike the console
					// list, so an entry the player may not use has no effect.
					p.performCommand(PlaceholderAPI.setPlaceholders(p,text.replace("%player%", p.getName())));
				}else {
						p.performCommand(text.replace("%player%", p.getName()));
					}
				}
			} return;		
		}
	}
