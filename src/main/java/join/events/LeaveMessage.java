/*
 * Sets the quit message from EntryMessages.LeaveMessage on every quit, with no on/off switch. It
 * translates colours and replaces %player% with the leaving player's name. With PlaceholderAPI
 * loaded, that plugin's placeholders are resolved for that player first.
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
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveMessage implements Listener  {
	
	private main plugin;

	public LeaveMessage(main plugin) {
		this.plugin = plugin;
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void LeaveMessages(PlayerQuitEvent e) {
		FileConfiguration config = plugin.getConfig();
		Player p = e.getPlayer();
		String message = "EntryMessages.LeaveMessage";
		if (plugin.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null) {

		// Placeholders are resolved on the uncoloured text, then %player% is replaced and colours
		// are applied.
		e.setQuitMessage(MessagesUtils.getMessageColor(PlaceholderAPI.setPlaceholders(p, config.getString(message)).replace("%player%", p.getName())));
		} else {
			e.setQuitMessage(MessagesUtils.getMessageColor(config.getString(message)).replace("%player%", p.getName()));
		}
	}
}
