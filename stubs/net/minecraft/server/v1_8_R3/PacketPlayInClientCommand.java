/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayInClientCommand implements Packet {
	public enum EnumClientCommand { PERFORM_RESPAWN }

	public final EnumClientCommand a;

	public PacketPlayInClientCommand(EnumClientCommand command) { a = command; }
}
