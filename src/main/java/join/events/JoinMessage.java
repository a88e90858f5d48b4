/*
 * Sets the broadcast join message from EntryMessages.JoinMessage on every join, with no on/off
 * switch. It translates colours and substitutes %player%, and with PlaceholderAPI loaded also
 * resolves that plugin's placeholders for the joining player.
 */
package join.events;

import join.main;
import join.utils.MessagesUtils;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinMessage implements Listener {

	private main plugin;

	public JoinMessage(main plugin) {
		this.plugin = plugin;
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void JoinMessages(PlayerJoinEvent e) {
		FileConfiguration config = plugin.getConfig();
		Player p = e.getPlayer();
		String message = "EntryMessages.JoinMessage";
		if (plugin.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) {

		// Here placeholders are resolved on the uncoloured text, then %player% is replaced, and
		// colouring comes last.
		e.setJoinMessage(MessagesUtils.getMessageColor(PlaceholderAPI.setPlaceholders(p, config.getString(message)).replace("%player%", p.getName())));
		} else {
			e.setJoinMessage(MessagesUtils.getMessageColor(config.getString(message)).replace("%player%", p.getName()));
		}
	}
}
