/* Stand-in for CraftBukkit 1.8 (v1_8_R3): an in-memory server that runs the plug-in. */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.Entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class CraftItem extends CraftEntity implements Item {
	private ItemStack item;

	public CraftItem(Entity entity) { super(entity, EntityType.DROPPED_ITEM); }

	@Override public ItemStack getItemStack() { return item; }
	@Override public void setItemStack(ItemStack item) { this.item = item; }
}
