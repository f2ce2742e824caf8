/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutBlockBreakAnimation implements Packet {
	public final int a, c;
	public final BlockPosition b;

	public PacketPlayOutBlockBreakAnimation(int breakerId, BlockPosition position, int stage) {
		a = breakerId;
		b = position;
		c = stage;
	}
}
