/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutAnimation implements Packet {
	public final int a, b;

	public PacketPlayOutAnimation(Entity entity, int animation) {
		a = entity.id;
		b = animation;
	}
}
