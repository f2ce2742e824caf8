/* Stand-in for CraftBukkit 1.8 (v1_8_R3): an in-memory server that runs the plug-in. */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.Entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.ItemFrame;
import org.bukkit.inventory.ItemStack;

public class CraftItemFrame extends CraftEntity implements ItemFrame {
	private ItemStack item;

	public CraftItemFrame(Entity entity) { super(entity, EntityType.ITEM_FRAME); }

	@Override public ItemStack getItem() { return item; }
	@Override public void setItem(ItemStack item) { this.item = item; }
}
