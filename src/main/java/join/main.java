/*
 * Plugin entry point: enabling writes the default config.yml and copies messages.yml from the jar
 * when it is absent. It then binds four commands and registers eleven listeners, each given this
 * instance so it can reach both files. messages.yml lives in its own field, is loaded on the first
 * getMessages call and is read again from disk by reloadMessages.
 */
package join;

import java.io.File;

import join.commands.Fly;
import join.commands.Lobby;
import join.commands.PrincipalCommand;
import join.commands.SetLobby;
import join.events.Broadcast;
import join.events.FallDamage;
import join.events.JoinCommandsConsole;
import join.events.JoinCommandsPlayer;
import join.events.JoinLobby;
import join.events.JoinMessage;
import join.events.LaunchPadMove;
import join.events.LeaveMessage;
import join.events.Sounds;
import join.events.Titles;
import join.events.WelcomeMessages;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
	
	/**
	 * Both are read once from plugin.yml at construction. For a plugin named Join, name is
	 * &e[&aJoin&e], which colour translation turns into the console prefix.
	 */
	public String version = getDescription().getVersion();
	public String name = "&e[&a" + getDescription().getName() + "&e]";
	private FileConfiguration messages;
	
	public void onEnable() {
		saveDefaultConfig();
		// saveResource with false already keeps an edited file but would log a warning on every
		// start; the check avoids that.
		if(!new File(getDataFolder(), "messages.yml").exists()) { //Si no existe messages.yml, se copia del jar
			saveResource("messages.yml", false);
		}
		// getCommand gives null for a name not declared in plugin.yml, so enabling throws unless
		// each of these is declared there.
		getCommand("join").setExecutor(new PrincipalCommand(this));
		getCommand("fly").setExecutor(new Fly(this));
		getCommand("lobby").setExecutor(new Lobby(this));
		getCommand("setlobby").setExecutor(new SetLobby(this));
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new JoinMessage(this), this);
		pm.registerEvents(new LeaveMessage(this), this);
		pm.registerEvents(new WelcomeMessages(this), this);
		pm.registerEvents(new Titles(this), this);
		pm.registerEvents(new Sounds(this), this);
		pm.registerEvents(new Broadcast(this), this);
		pm.registerEvents(new JoinCommandsConsole(this), this);
		pm.registerEvents(new JoinCommandsPlayer(this), this);
		pm.registerEvents(new JoinLobby(this), this);
		pm.registerEvents(new LaunchPadMove(this), this);
		pm.registerEvents(new FallDamage(this), this);
	}
	
	public FileConfiguration getMessages() {
		// reloadMessages swaps in a new object, so callers fetch it here each time instead of
		// keeping one.
		if(messages == null) {
			reloadMessages();
		}
		return messages;
	}
	
	public void reloadMessages() { //Lee messages.yml de la carpeta del plugin
		messages = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "messages.yml"));
	}
}
