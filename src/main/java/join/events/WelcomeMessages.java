/*
 * Sends each entry of the WelcomeMessage.Message list privately to the joining player, in list
 * order, when WelcomeMessage.Activated reads exactly true. The two branches differ only in whether
 * PlaceholderAPI placeholders are resolved before colours are applied and %player% is replaced.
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

public class WelcomeMessages implements Listener {
	
	private main plugin;

	public WelcomeMessages(main plugin) {
		this.plugin = plugin;
	}

	@EventHandler (priority= EventPriority.HIGH)
	public void WelcomeMessage(PlayerJoinEvent e) {
		FileConfiguration config =plugin.getConfig();
		String path = "WelcomeMessage.Activated";
		if(config.getString(path).equals("true")) {
		if(plugin.getServer().getPluginManager().getPlugin("PlaceholderAPI") != null ) {
			Player p = e.getPlayer();
			String messages = "WelcomeMessage.Message";
			List<String> messagesAPI = config.getStringList(messages);
			// Each list entry becomes its own chat message; an empty list sends nothing.
			for (int i = 0; i < messagesAPI.size(); i++) {
				String text = messagesAPI.get(i);
				p.sendMessage(MessagesUtils.getMessageColor(PlaceholderAPI.setPlaceholders(p, text)).replace("%player%", p.getName()));
				}
			return;
	}else {
		Player p = e.getPlayer();
		String messages = "WelcomeMessage.Message";
		List<String> messagesAPI = config.getStringList(messages);
		// Without PlaceholderAPI only %player% is substituted, so any other %...% tokens reach the
		// player as literal text.
		for (int i = 0; i < messagesAPI.size(); i++) {
			String text = messagesAPI.get(i);
			p.sendMessage(MessagesUtils.getMessageColor(text).replace("%player%", p.getName()));
		}
		return;
	}

}			
	}}
