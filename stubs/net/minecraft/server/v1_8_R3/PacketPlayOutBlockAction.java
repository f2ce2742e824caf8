/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutBlockAction implements Packet {
	public final BlockPosition a;
	public final int b, c;
	public final Block d;

	public PacketPlayOutBlockAction(BlockPosition position, Block block, int action, int param) {
		a = position;
		b = action;
		c = param;
		d = block;
	}
}
