/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

/** Coordinates are in eighths of a block. */
public class PacketPlayOutNamedSoundEffect implements Packet {
	private String a;
	private int b, c, d;
	private float e;
	private int f;

	public PacketPlayOutNamedSoundEffect(String sound, int x, int y, int z, float volume, int pitch) {
		a = sound;
		b = x;
		c = y;
		d = z;
		e = volume;
		f = pitch;
	}

	public String getSound() { return a; }
	public float getVolume() { return e; }
}
