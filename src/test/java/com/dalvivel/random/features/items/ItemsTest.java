/*
 * Checks the item effects and expressions against the server's recipe list, enchanted stacks,
 * dropped items and item frames.
 */
package com.dalvivel.random.features.items;

import static com.dalvivel.random.Host.*;
import static org.junit.Assert.*;

import ch.njol.skript.classes.Changer.ChangeMode;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.ItemFrame;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class ItemsTest {

	@Test
	public void furnaceRecipeIsRegisteredUntilRecipesAreReset() throws Exception {
		parse(EffRegisterFurnaceRecipe.class, 0, 0, args(new ItemStack(Material.IRON_INGOT), new ItemStack(Material.IRON_ORE))).run(null);
		// Reading the first recipe assumes the server holds no other, which the hasNext check
		// after the reset effect also relies on.
		FurnaceRecipe recipe = (FurnaceRecipe) server.recipeIterator().next();
		assertEquals(Material.IRON_INGOT, recipe.getResult().getType());
		assertEquals(Material.IRON_ORE, recipe.getInput().getType());
		parse(EffResetRecipes.class, 0, 0, args()).run(null);
		assertFalse(server.recipeIterator().hasNext());
	}

	@Test
	public void enchantmentLevelInBothPatterns() throws Exception {
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 3);
		// Pattern 0 takes the enchantment first and pattern 1 the item first; both give level 3.
		// An unenchanted item gives 0, while no item at all gives null.
		assertEquals(3, parse(ExprEnchantmentLevel.class, 0, 0, args(Enchantment.DAMAGE_ALL, sword)).getSingle(null));
		assertEquals(3, parse(ExprEnchantmentLevel.class, 1, 0, args(sword, Enchantment.DAMAGE_ALL)).getSingle(null));
		assertEquals(0, parse(ExprEnchantmentLevel.class, 1, 0, args(new ItemStack(Material.STONE), Enchantment.DAMAGE_ALL)).getSingle(null));
		assertNull(parse(ExprEnchantmentLevel.class, 1, 0, args(new ItemStack[0], Enchantment.DAMAGE_ALL)).getSingle(null));
	}

	@Test
	public void itemsWithinDroppedItemsAndFramesAreReadAndSet() throws Exception {
		Item dropped = world.dropItem(a.getLocation(), new ItemStack(Material.STONE));
		ItemFrame frame = (ItemFrame) world.spawnEntity(a.getLocation(), EntityType.ITEM_FRAME);
		frame.setItem(new ItemStack(Material.IRON_ORE));
		// The same pattern reads and writes the stack of a dropped item and of an item frame
		// alike.
		ExprItemEntities inDropped = parse(ExprItemEntities.class, 0, 0, args(dropped));
		ExprItemEntities inFrame = parse(ExprItemEntities.class, 0, 0, args(frame));
		assertEquals(Material.STONE, inDropped.getSingle(null).getType());
		assertEquals(Material.IRON_ORE, inFrame.getSingle(null).getType());
		inDropped.change(null, new Object[] {new ItemStack(Material.DIAMOND)}, ChangeMode.SET);
		inFrame.change(null, new Object[] {new ItemStack(Material.DIAMOND)}, ChangeMode.SET);
		assertEquals(Material.DIAMOND, dropped.getItemStack().getType());
		assertEquals(Material.DIAMOND, frame.getItem().getType());
		// With no entity the value is null and SET has nothing to change; it only has to not
		// throw.
		ExprItemEntities inNothing = parse(ExprItemEntities.class, 0, 0, args((Object) new Entity[0]));
		assertNull(inNothing.getSingle(null));
		inNothing.change(null, new Object[] {new ItemStack(Material.DIAMOND)}, ChangeMode.SET);
	}
}
