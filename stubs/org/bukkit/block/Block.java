/* Stand-in for the Bukkit API of a Minecraft 1.8 server: only what the plug-in and its host use. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.metadata.Metadatable;

public interface Block extends Metadatable {
	Material getType();
	void setType(Material type);
	byte getData();
	void setData(byte data);
	Block getRelative(BlockFace face);
	int getX();
	int getY();
	int getZ();
	Location getLocation();
	World getWorld();
	boolean breakNaturally();
}
