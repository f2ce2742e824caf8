/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

import java.util.UUID;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;

public class Entity {
	private static int entityCount;

	public final int id = ++entityCount;
	public final UUID uniqueID = UUID.randomUUID();
	public final WorldServer world;
	public CraftEntity bukkitEntity;
	public double locX, locY, locZ;
	public float yaw, pitch, lastYaw, lastPitch;
	public boolean onGround = true;

	public Entity(WorldServer world) {
		this.world = world;
		// Construction registers the entity here; the real server does so only when addEntity is
		// called.
		world.addEntity(this);
	}

	protected void setYawPitch(float yaw, float pitch) {
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public CraftEntity getBukkitEntity() { return bukkitEntity; }
}
