/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

import io.netty.buffer.ByteBuf;

public class PacketDataSerializer {
	public final ByteBuf buffer;

	public PacketDataSerializer(ByteBuf buffer) { this.buffer = buffer; }
}
