/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Block {
	private static final Map<String, Block> byName = new ConcurrentHashMap<>();
	public final String name;

	private Block(String name) { this.name = name; }

	public static Block getByName(String name) { return byName.computeIfAbsent(name, Block::new); }
}
