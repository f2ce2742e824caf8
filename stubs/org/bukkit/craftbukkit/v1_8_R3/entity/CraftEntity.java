/* Stand-in for CraftBukkit 1.8 (v1_8_R3): an in-memory server that runs the plug-in. */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import net.minecraft.server.v1_8_R3.Entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftMetadatable;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.EntityType;

public class CraftEntity extends CraftMetadatable implements org.bukkit.entity.Entity {
	protected final Entity entity;
	private final EntityType type;

	public CraftEntity(Entity entity, EntityType type) {
		this.entity = entity;
		this.type = type;
		entity.bukkitEntity = this;
	}

	public static CraftEntity getEntity(CraftServer server, Entity entity) { return entity.getBukkitEntity(); }

	public Entity getHandle() { return entity; }

	@Override public World getWorld() { return entity.world.getWorld(); }
	@Override public UUID getUniqueId() { return entity.uniqueID; }
	@Override public EntityType getType() { return type; }
	@Override public boolean isOnGround() { return entity.onGround; }

	@Override
	public Location getLocation() {
		return new Location(getWorld(), entity.locX, entity.locY, entity.locZ, entity.yaw, entity.pitch);
	}

	@Override
	public boolean teleport(Location location) {
		// Only x, y and z are copied, unlike CraftBukkit, which also sets yaw and pitch and can
		// change worlds.
		entity.locX = location.getX();
		entity.locY = location.getY();
		entity.locZ = location.getZ();
		return true;
	}
}
