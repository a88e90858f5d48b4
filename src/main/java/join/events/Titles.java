/*
 * Sends the joining player a title and subtitle from Title.Title and Title.SubTitle when
 * Title.Activated reads exactly true. Both lines get colour translation and %player% replacement.
 * With PlaceholderAPI loaded, that plugin's placeholders are resolved in both lines first.
 */
package join.events;

import join.main;
import join.utils.MessagesUtils;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Titles implements Listener {
	
	private main plugin;

	public Titles(main plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void JoinTitle(PlayerJoinEvent e) {
		FileConfiguration config = plugin.getConfig();
		Player p = e.getPlayer();
		String path = "Title.Activated";
		if(config.getString(path).equals("true")) {
		String Title = "Title.Title";
		String SubTitle ="Title.SubTitle";
		if(plugin.getServer().getPluginManager().getPlugin("PlaceholderAPI") == null ) {
		// The two-argument sendTitle uses the server's default fade-in, stay and fade-out times.
		p.sendTitle(MessagesUtils.getMessageColor(config.getString(Title).replace("%player%", p.getName())),
				MessagesUtils.getMessageColor(config.getString(SubTitle)).replace("%player%", p.getName()));
		} else {
			p.sendTitle(MessagesUtils.getMessageColor(PlaceholderAPI.setPlaceholders(p, config.getString(Title)).replace("%player%", p.getName())), MessagesUtils.getMessageColor(PlaceholderAPI.setPlaceholders(p,config.getString(SubTitle)).replace("%player%", p.getName())));
		}
	}
}}
