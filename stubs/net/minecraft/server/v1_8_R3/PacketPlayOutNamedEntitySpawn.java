/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

import java.util.UUID;

public class PacketPlayOutNamedEntitySpawn implements Packet {
	public final int a;
	private final UUID b;

	public PacketPlayOutNamedEntitySpawn(EntityPlayer player) {
		a = player.id;
		b = player.uniqueID;
	}
}
