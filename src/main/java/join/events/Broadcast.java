/*
 * Replaces a joining player's join message with a rank-specific one when BroadcastRank.Activated
 * reads exactly true. Two config lists are read as parallel arrays, so the permission at each
 * index picks the message at the same index.
 */
package join.events;

import java.util.List;

import join.main;
import join.utils.MessagesUtils;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Broadcast implements Listener {

	private main plugin ;
	public Broadcast(main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler (priority = EventPriority.HIGHEST)
	public void broadcast(PlayerJoinEvent e) {
		FileConfiguration config =plugin.getConfig();
		String path = "BroadcastRank.Activated";
		if(config.getString(path).equals("true")) {
			Player p = e.getPlayer();
			List<String> permissions = config.getStringList("BroadcastRank.Permissions");
			List<String> messages = config.getStringList("BroadcastRank.Messages");
			// The lists are used only when their sizes match; otherwise the join message set
			// elsewhere is left untouched.
			if(permissions.size()==messages.size()) {
				for(int i = 0; i<permissions.size(); i++)  {
					String permission = permissions.get(i);
					String message = messages.get(i);
					// The loop does not stop at a match, so the last listed permission the player
					// holds wins; with permissions [a, b] both held, message 1 is used.
					if(p.hasPermission(permission)) {
						e.setJoinMessage(MessagesUtils.getMessageColor(message).replace("%player%", p.getName()));
						// With PlaceholderAPI loaded, the message just set is overwritten by one
						// whose placeholders are resolved on the raw text before colouring.
						if(plugin.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null ) {
							e.setJoinMessage(MessagesUtils.getMessageColor(PlaceholderAPI.setPlaceholders(p, message).replace("%player%", p.getName())));							
						}
					}
				}
				return;
			}						
		} return;
	}
}
