/* Stand-in for the Bukkit API of a Minecraft 1.8 server: only what the plug-in and its host use. */
package org.bukkit;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.Metadatable;

public interface World extends Metadatable {
	enum Environment { NORMAL, NETHER, THE_END }

	String getName();
	Difficulty getDifficulty();
	Block getBlockAt(int x, int y, int z);
	List<Player> getPlayers();
	Entity spawnEntity(Location loc, EntityType type);
	Item dropItem(Location loc, ItemStack item);
}
