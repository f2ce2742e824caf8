/* Stand-in for the Bukkit API of a Minecraft 1.8 server: only what the plug-in and its host use. */
package org.bukkit.inventory;

import org.bukkit.material.MaterialData;

public class FurnaceRecipe implements Recipe {
	private final ItemStack result;
	private final MaterialData input;

	public FurnaceRecipe(ItemStack result, MaterialData source) {
		this.result = result;
		this.input = source;
	}

	@Override public ItemStack getResult() { return result; }
	public ItemStack getInput() { return new ItemStack(input.getItemType()); }
}
