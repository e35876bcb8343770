// A stand-in for the Bukkit API: a plug-in's config, read from YAML with the jar's defaults behind it.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;
	
	/** Reads the YAML at file, and at defaults for the keys it lacks; a null URL reads as empty. */
	public FileConfiguration(URL file, URL defaults) throws IOException {
		this.values = read(file);
		this.defaults = read(defaults);
	}
	
	private static Map<String, Object> read(URL url) throws IOException {
		if (url == null) {
			return Map.of();
		}
		try (InputStream in = url.openStream()) {
			Map<String, Object> map = new Yaml().load(in);
			return map == null ? Map.of() : map;
		}
	}
	
	public String getString(String path) {
		Object value = values.getOrDefault(path, defaults.get(path));
		return value == null ? null : value.toString();
	}
	
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.getOrDefault(path, defaults.get(path)));
	}
}
