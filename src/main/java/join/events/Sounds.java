/*
 * Plays configured sounds on join through two independent handlers on the same event. One plays
 * Sounds.Player to the joining player if they hold join.sound or join.*. The other plays
 * Sounds.Admin to every online player when the joiner holds join.sound.admin or is an operator.
 * Both parse a Name;volume;pitch string and report a bad sound to the console, so a joiner meeting
 * both conditions hears both sounds.
 */
package join.events;

import join.main;
import join.utils.MessagesUtils;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Sounds implements Listener {
	
	private main plugin;
	public Sounds(main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void SoundPlayer(PlayerJoinEvent e) {
		Player p = e.getPlayer();
			if(p.hasPermission("join.sound") || p.hasPermission("join.*")) {
		FileConfiguration config = plugin.getConfig();
            String path = config.getString("Sounds.Player");
            // Splitting on semicolons gives the name, volume and pitch at indexes 0, 1 and 2;
            // NAME;0.5;2 plays at half volume and pitch 2.
            String[] separated = path.split(";");
            try{
	        float volume = Float.valueOf(separated[1]);
	        float pitch = Float.valueOf(separated[2]);
            Sound sound = Sound.valueOf(separated[0]);
            p.playSound(p.getLocation(), sound, volume, pitch); 
            }catch (IllegalArgumentException E) {
    		Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(plugin.name + " &c&lThe sound: " +separated[0]+ " does not exist."));
    		Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(plugin.name + " &c&lRemember that in 1.9 onwards all Minecraft have benn changed"));
    		return;
            }
		    }
	}
	
	@EventHandler
	public void SoundAdmin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
			if(p.hasPermission("join.sound.admin") || p.isOp()) {
		FileConfiguration config = plugin.getConfig();
            String path = config.getString("Sounds.Admin");
            String[] separated = path.split(";");
            try{
	        float volume = Float.valueOf(separated[1]);
	        float pitch = Float.valueOf(separated[2]);
            Sound sound = Sound.valueOf(separated[0]);
            // Each online player hears the sound at their own location, so their distance from the
            // joiner does not matter.
            for(Player player: Bukkit.getOnlinePlayers()) {
            player.playSound(player.getLocation(), sound, volume, pitch); 
            }
            }catch (IllegalArgumentException E) {
    		Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(plugin.name + " &c&lThe sound: " +separated[0]+ " does not exist."));
    		Bukkit.getConsoleSender().sendMessage(MessagesUtils.getMessageColor(plugin.name + " &c&lRemember that in 1.9 onwards all Minecraft have benn changed"));
    		return;
            }
		    }
	}
}
