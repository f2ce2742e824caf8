/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayInResourcePackStatus implements Packet {
	public enum EnumResourcePackStatus { SUCCESSFULLY_LOADED, DECLINED, FAILED_DOWNLOAD, ACCEPTED }

	private final String a;
	private final EnumResourcePackStatus b;

	public PacketPlayInResourcePackStatus(String hash, EnumResourcePackStatus status) {
		a = hash;
		b = status;
	}
}
