/* Stand-in for the Bukkit API of a Minecraft 1.8 server: only what the plug-in and its host use. */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.ItemStack;

public interface Player extends LivingEntity {
	class Spigot {
		public void respawn() { throw new UnsupportedOperationException(); }
	}

	String getName();
	GameMode getGameMode();
	ItemStack getItemInHand();
	void setItemInHand(ItemStack item);
	Spigot spigot();
}
