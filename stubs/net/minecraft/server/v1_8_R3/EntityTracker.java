/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

public class EntityTracker {
	/** How far, in blocks, a player sees another entity. */
	private static final int RANGE = 64;
	private final WorldServer world;

	EntityTracker(WorldServer world) { this.world = world; }

	/** Sends the packet to every player who sees the entity. */
	public void sendPacketToEntity(Entity entity, Packet packet) {
		for (Entity e : world.entities()) {
			if (e instanceof EntityPlayer && e != entity && Math.abs(e.locX - entity.locX) <= RANGE && Math.abs(e.locZ - entity.locZ) <= RANGE)
				((EntityPlayer) e).playerConnection.sendPacket(packet);
		}
	}
}
