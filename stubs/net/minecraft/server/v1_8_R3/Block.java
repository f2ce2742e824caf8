/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Block {
	private static final Map<String, Block> byName = new ConcurrentHashMap<>();
	private static final List<Block> byId = new CopyOnWriteArrayList<>();
	public final String name;

	private Block(String name) {
		this.name = name;
		byId.add(this);
	}

	/** A block's id: its place in the order the blocks were first named. */
	public static int getId(Block block) { return byId.indexOf(block); }

	public static Block getByName(String name) { return byName.computeIfAbsent(name, Block::new); }
}
