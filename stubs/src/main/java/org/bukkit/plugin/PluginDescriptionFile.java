// Stand-in for the Bukkit API: what a plugin.yml says.
package org.bukkit.plugin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PluginDescriptionFile {
	private final Map<String, Object> values;

	public PluginDescriptionFile(Map<String, Object> values) {
		this.values = values;
	}

	public String getName() {
		return String.valueOf(values.get("name"));
	}

	public String getVersion() {
		return String.valueOf(values.get("version"));
	}

	public String getMain() {
		return String.valueOf(values.get("main"));
	}

	/** Each command's aliases, by the command's name. */
	@SuppressWarnings("unchecked")
	public Map<String, List<String>> getCommands() {
		// Bukkit's getCommands gives each command's whole map of properties; this stub keeps only
		// the aliases.
		Map<String, Map<String, List<String>>> commands = (Map<String, Map<String, List<String>>>) values.getOrDefault("commands", Map.of());
		Map<String, List<String>> aliases = new LinkedHashMap<>();
		commands.forEach((name, command) -> aliases.put(name, command.getOrDefault("aliases", List.of())));
		return aliases;
	}
}
