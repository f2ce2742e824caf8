/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

public class WorldType {
	public static final WorldType NORMAL = new WorldType("default");
	public final String name;

	private WorldType(String name) { this.name = name; }
}
