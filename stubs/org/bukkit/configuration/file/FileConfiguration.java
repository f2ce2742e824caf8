/* Stand-in for the Bukkit API of a Minecraft 1.8 server: only what the plug-in and its host use. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A flat YAML configuration: top-level keys only. */
public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public static FileConfiguration load(File file) {
		FileConfiguration config = new FileConfiguration();
		if (file.exists()) {
			try (InputStream in = Files.newInputStream(file.toPath())) {
				Map<String, Object> read = new Yaml().load(in);
				if (read != null) config.values.putAll(read);
			} catch (IOException e) {
				// Bukkit's loadConfiguration logs read errors and returns an empty configuration;
				// this throws.
				throw new IllegalStateException(e);
			}
		}
		return config;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(values, out);
		}
	}

	public boolean contains(String path) { return values.containsKey(path); }
	/**
	 * Null is stored as a value here, so contains stays true; Bukkit removes the key instead.
	 */
	public void set(String path, Object value) { values.put(path, value); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
	public int getInt(String path) { return values.get(path) instanceof Number ? ((Number) values.get(path)).intValue() : 0; }
	public double getDouble(String path) { return values.get(path) instanceof Number ? ((Number) values.get(path)).doubleValue() : 0; }
}
