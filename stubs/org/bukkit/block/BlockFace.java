/* Stand-in for the Bukkit API of a Minecraft 1.8 server: only what the plug-in and its host use. */
package org.bukkit.block;

public enum BlockFace {
	NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0);

	private final int modX, modZ;

	BlockFace(int modX, int modZ) {
		this.modX = modX;
		this.modZ = modZ;
	}

	public int getModX() { return modX; }
	public int getModZ() { return modZ; }
}
