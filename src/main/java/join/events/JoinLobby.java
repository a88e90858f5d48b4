/*
 * Teleports each joining player to a stored lobby location when Lobby.ForceJoinLobby reads exactly
 * true and a lobby position has been saved.
 */
package join.events;

import join.main;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinLobby implements Listener {
	
	private main plugin;
	
	public JoinLobby(main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler(priority = EventPriority.HIGH)
    public void JoinLobby(PlayerJoinEvent e) {
		Player p = e.getPlayer();
        FileConfiguration config =plugin.getConfig();
        String path = "Lobby.ForceJoinLobby";
        if (config.getString(path).equals("true")) {
        	// The presence of Lobby.x stands for a saved lobby; y, z, yaw, pitch and world are
        	// then read without checks of their own.
        	if(config.contains("Lobby.x")) {
    		// Coordinates are stored as strings and parsed here, so a stored "10.5" becomes 10.5;
    		// text that is not a number throws NumberFormatException.
    		double x = Double.valueOf(config.getString("Lobby.x"));
    		double y = Double.valueOf(config.getString("Lobby.y"));
    		double z = Double.valueOf(config.getString("Lobby.z"));
    		float yaw = Float.valueOf(config.getString("Lobby.yaw"));
    		float pitch = Float.valueOf(config.getString("Lobby.pitch"));
    		// The world is looked up on the server by the stored name.
    		World world = plugin.getServer().getWorld(config.getString("Lobby.world"));
    		Location l = new Location (world,x,y,z,yaw,pitch);
    		p.teleport(l);  		
        }
        }
		
    }
		
	}
