/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public class WorldServer {
	private final Map<UUID, Entity> entities = new ConcurrentHashMap<>();
	private final EntityTracker tracker = new EntityTracker(this);
	public CraftWorld bukkitWorld;

	/**
	 * Only stores the entity; the real addEntity also spawns and tracks it.
	 */
	void addEntity(Entity entity) { entities.put(entity.uniqueID, entity); }

	public Iterable<Entity> entities() { return entities.values(); }

	public Entity getEntity(UUID id) { return entities.get(id); }

	public EntityTracker getTracker() { return tracker; }

	public CraftWorld getWorld() { return bukkitWorld; }
}
