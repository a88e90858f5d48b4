/*
 * Launches a player who stands on a configured pad: the block at their feet must match
 * LaunchPad.TopBlock and the block one below must match LaunchPad.UnderBlock. Players holding a
 * sound permission also hear a configured sound. It runs on every move event, so the config is
 * read and both blocks are compared each time.
 */
package join.events;

import join.main;
import join.utils.MessagesUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class LaunchPadMove implements Listener {

	private main plugin;
	public LaunchPadMove(main plugin) {
		this.plugin = plugin;
	}	
	
	@EventHandler
	public void LaunchPad(PlayerMoveEvent e) {
		FileConfiguration config =plugin.getConfig();
		Player p = e.getPlayer();
		String path = "LaunchPad.Activated";
		// getLocation returns a fresh Location, so lowering its Y by one only marks the block
		// beneath without moving the player.
		Location blockUnder = p.getLocation();
		blockUnder.setY(blockUnder.getY()-1);
		if(config.getString(path).equals("true")) {
			String TopBlock = config.getString("LaunchPad.TopBlock");
			String UnderBlock = config.getString("LaunchPad.UnderBlock");
			// Material.valueOf needs the exact enum name; an unknown name throws
			// IllegalArgumentException.
			if(p.getLocation().getBlock().getType().equals(Material.valueOf(TopBlock)) && blockUnder.getBlock().getType().equals(Material.valueOf(UnderBlock))) {
				double Strength = config.getDouble("LaunchPad.Strength");
				// The horizontal push is the look direction times 3, after which the vertical
				// speed is set to Strength; looking level along +x with Strength 1.0 gives
				// velocity (3, 1.0, 0).
				p.setVelocity(p.getLocation().getDirection().multiply(3).setY(Strength));
				if(p.hasPermission("join.sound")|| p.hasPermission("join.*")) {
			            String Path = config.getString("LaunchPad.Sound");
			            // The sound setting has the form Name;volume;pitch, so NAME;1;1.5 plays at
			            // volume 1 and pitch 1.5.
			            String[] separated = Path.split(";");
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
	}
		}
}
