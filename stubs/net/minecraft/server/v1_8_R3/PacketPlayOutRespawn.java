/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutRespawn implements Packet {
	public final int a;
	public final EnumDifficulty b;
	public final WorldType c;
	public final WorldSettings.EnumGamemode d;

	public PacketPlayOutRespawn(int dimension, EnumDifficulty difficulty, WorldType type, WorldSettings.EnumGamemode gamemode) {
		a = dimension;
		b = difficulty;
		c = type;
		d = gamemode;
	}
}
