/* Stand-in for CraftBukkit 1.8 (v1_8_R3): an in-memory server that runs the plug-in. */
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.v1_8_R3.Entity;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Difficulty;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftFish;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItemFrame;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftLivingEntity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CraftWorld extends CraftMetadatable implements World {
	private final String name;
	private final WorldServer world = new WorldServer();
	private final Map<List<Integer>, CraftBlock> blocks = new ConcurrentHashMap<>();
	private final Difficulty difficulty = Difficulty.NORMAL;

	CraftWorld(String name) {
		this.name = name;
		world.bukkitWorld = this;
	}

	public WorldServer getHandle() { return world; }

	@Override public String getName() { return name; }
	/**
	 * Always NORMAL in this stub, unlike CraftBukkit, which reports the world's current
	 * difficulty.
	 */
	@Override public Difficulty getDifficulty() { return difficulty; }

	@Override
	public Block getBlockAt(int x, int y, int z) {
		List<Integer> key = java.util.Arrays.asList(x, y, z);
		// One block object is kept per coordinate and holds its own state, unlike CraftBukkit,
		// which returns a fresh view of the chunk's block on each call.
		return blocks.computeIfAbsent(key, k -> new CraftBlock(this, x, y, z));
	}

	@Override
	public List<Player> getPlayers() {
		List<Player> players = new ArrayList<>();
		for (Entity e : world.entities())
			if (e.getBukkitEntity() instanceof Player) players.add((Player) e.getBukkitEntity());
		return players;
	}

	@Override
	public CraftEntity spawnEntity(Location loc, EntityType type) {
		Entity handle = new Entity(world);
		CraftEntity entity;
		switch (type) {
			case ITEM_FRAME: entity = new CraftItemFrame(handle); break;
			case FISHING_HOOK: entity = new CraftFish(handle); break;
			case DROPPED_ITEM: entity = new CraftItem(handle); break;
			default: entity = new CraftLivingEntity(handle, type);
		}
		entity.teleport(loc);
		return entity;
	}

	@Override
	public Item dropItem(Location loc, ItemStack item) {
		CraftItem dropped = (CraftItem) spawnEntity(loc, EntityType.DROPPED_ITEM);
		dropped.setItemStack(item);
		return dropped;
	}
}
