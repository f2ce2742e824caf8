/* Stand-in for CraftBukkit 1.8 (v1_8_R3): an in-memory server that runs the plug-in. */
package org.bukkit.craftbukkit.v1_8_R3.block;

import net.minecraft.server.v1_8_R3.Block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.CraftMetadatable;
import org.bukkit.inventory.ItemStack;

public class CraftBlock extends CraftMetadatable implements org.bukkit.block.Block {
	private final World world;
	private final int x, y, z;
	private Material type = Material.AIR;
	private byte data;

	public CraftBlock(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Block getNMSBlock() { return Block.getByName(type.name()); }

	@Override public Material getType() { return type; }
	@Override public void setType(Material type) { this.type = type; }
	@Override public byte getData() { return data; }
	@Override public void setData(byte data) { this.data = data; }
	@Override public int getX() { return x; }
	@Override public int getY() { return y; }
	@Override public int getZ() { return z; }
	@Override public World getWorld() { return world; }
	@Override public Location getLocation() { return new Location(world, x, y, z); }

	@Override
	public org.bukkit.block.Block getRelative(BlockFace face) {
		// The face's vertical offset is ignored, so UP and DOWN give this same block, unlike
		// CraftBukkit, which also adds getModY() to y.
		return world.getBlockAt(x + face.getModX(), y, z + face.getModZ());
	}

	/** The block turns to air and drops itself as an item. */
	@Override
	public boolean breakNaturally() {
		if (type == Material.AIR) return false;
		world.dropItem(new Location(world, x + 0.5, y + 0.5, z + 0.5), new ItemStack(type));
		type = Material.AIR;
		data = 0;
		return true;
	}
}
