/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutCustomPayload implements Packet {
	public final String a;
	public final PacketDataSerializer b;

	public PacketPlayOutCustomPayload(String channel, PacketDataSerializer data) {
		a = channel;
		b = data;
	}
}
