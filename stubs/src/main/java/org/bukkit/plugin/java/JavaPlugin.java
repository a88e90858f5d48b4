// Stand-in for the Bukkit API: a plug-in with its description, server, data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private final Server server = Bukkit.getServer();
	private final PluginDescriptionFile description = server.getPluginManager().getLoading();
	private final File dataFolder = new File(server.getFolder(), "plugins/" + description.getName());
	private FileConfiguration config;

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public PluginCommand getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		// Bukkit also sets the jar's config.yml as defaults; this stub does not.
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	/** Copies a file of the plug-in's jar into its data folder; one already there stays unless replaced. */
	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		if (file.exists() && !replace) {
			return;
		}
		dataFolder.mkdirs();
		// Bukkit throws IllegalArgumentException for a resource missing from the jar; this stub
		// lacks that check.
		try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
			Files.write(file.toPath(), in.readAllBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
