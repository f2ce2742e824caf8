/* Stand-in for the Bukkit API of a Minecraft 1.8 server: only what the plug-in and its host use. */
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class PlayerBedLeaveEvent extends PlayerEvent {
	private final Block bed;

	public PlayerBedLeaveEvent(Player player, Block bed) {
		super(player);
		this.bed = bed;
	}

	public Block getBed() { return bed; }
}
