/*
 * Cancels every fall-damage event, for any entity, while LaunchPad.FallDamage reads exactly true;
 * damage from other causes passes through unchanged.
 */
package join.events;

import join.main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class FallDamage implements Listener {
	
	private main plugin;
	
	public FallDamage(main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void OnFallDamage(EntityDamageEvent e) {
		FileConfiguration config =plugin.getConfig();
		String path = "LaunchPad.FallDamage";
		if(config.getString(path).equals("true")) {
			if(e.getCause().equals(EntityDamageEvent.DamageCause.FALL)) {
				e.setCancelled(true);
			}
		}
	}
}
