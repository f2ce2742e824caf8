/* Stand-in for CraftBukkit 1.8 (v1_8_R3): an in-memory server that runs the plug-in. */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CraftPlayer extends CraftLivingEntity implements Player {
	private final String name;
	private ItemStack itemInHand = new ItemStack(Material.AIR);

	public CraftPlayer(EntityPlayer entity, String name) {
		super(entity, EntityType.PLAYER);
		this.name = name;
	}

	@Override
	public EntityPlayer getHandle() { return (EntityPlayer) entity; }

	@Override public String getName() { return name; }
	/**
	 * Always SURVIVAL in this stub, unlike CraftBukkit, which reports the player's actual game
	 * mode.
	 */
	@Override public GameMode getGameMode() { return GameMode.SURVIVAL; }
	@Override public ItemStack getItemInHand() { return itemInHand; }
	@Override public void setItemInHand(ItemStack item) { itemInHand = item; }

	/** Respawning brings a dead player back with full health. */
	@Override
	public Spigot spigot() {
		return new Spigot() {
			@Override
			public void respawn() {
				if (getHealth() <= 0) setHealth(20);
			}
		};
	}
}
