/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayInEntityAction implements Packet {
	public enum EnumPlayerAction { STOP_SLEEPING }

	public final EnumPlayerAction b;

	public PacketPlayInEntityAction(EnumPlayerAction action) { b = action; }
}
