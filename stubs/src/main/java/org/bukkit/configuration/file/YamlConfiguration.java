// Stand-in for the Bukkit API: a configuration read from a YAML file by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	/** An empty configuration, with the error on the console, where the file can't be read. */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			if (new Yaml().load(reader) instanceof Map<?, ?> values) {
				config.root = (Map<String, Object>) values;
			}
		} catch (IOException | RuntimeException e) {
			System.out.println("Cannot load " + file + ": " + e);
		}
		return config;
	}
}
