/* Stand-in for CraftBukkit 1.8 (v1_8_R3): an in-memory server that runs the plug-in. */
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.metadata.MetadataValue;
import org.bukkit.metadata.Metadatable;
import org.bukkit.plugin.Plugin;

/** Metadata kept per key, one value for each plug-in. */
public abstract class CraftMetadatable implements Metadatable {
	private final Map<String, List<MetadataValue>> metadata = new ConcurrentHashMap<>();

	/**
	 * A value whose owning plugin is null is stored here; Bukkit throws IllegalArgumentException
	 * for it.
	 */
	@Override
	public void setMetadata(String key, MetadataValue value) {
		List<MetadataValue> values = metadata.computeIfAbsent(key, k -> new ArrayList<>());
		values.removeIf(v -> v.getOwningPlugin() == value.getOwningPlugin());
		values.add(value);
	}

	@Override
	public List<MetadataValue> getMetadata(String key) { return new ArrayList<>(metadata.getOrDefault(key, new ArrayList<>())); }

	@Override
	public boolean hasMetadata(String key) { return metadata.containsKey(key); }

	@Override
	public void removeMetadata(String key, Plugin owner) {
		List<MetadataValue> values = metadata.get(key);
		if (values != null && values.removeIf(v -> v.getOwningPlugin() == owner) && values.isEmpty()) metadata.remove(key);
	}
}
