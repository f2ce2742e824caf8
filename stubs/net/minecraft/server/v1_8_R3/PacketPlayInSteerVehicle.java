/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayInSteerVehicle implements Packet {
	private final float a, b;
	private final boolean c;

	public PacketPlayInSteerVehicle(float sideways, float forward, boolean jump) {
		a = sideways;
		b = forward;
		c = jump;
	}
}
