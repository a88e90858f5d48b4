// Stand-in for the Bukkit API: values under dotted paths, written as YAML by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
	protected Map<String, Object> root = new LinkedHashMap<>();

	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		return get(path) instanceof Number number ? number.doubleValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> values) {
			values.forEach(value -> list.add(String.valueOf(value)));
		}
		return list;
	}

	/**
	 * A null value is kept and saved as null here, whereas Bukkit's set removes the key. A non-map
	 * value along the path throws ClassCastException here, where Bukkit replaces it with a
	 * section.
	 */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer writer = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(root, writer);
		}
	}
}
