/*
 * Registers a furnace recipe with the server that smelts the source item into the result item.
 */
package com.dalvivel.random.features.items;

import com.dalvivel.random.lang.RandomEffect;
import com.dalvivel.random.lang.annonations.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.inventory.FurnaceRecipe;
import org.bukkit.inventory.ItemStack;

@Pattern(patterns = "register furnace recipe with [result] %itemstack% for [source] %itemstack%")
public class EffRegisterFurnaceRecipe extends RandomEffect {

    @SuppressWarnings("deprecation")
    @Override
    public void perform(Event event) {
        ItemStack result = expressions.getSingle(event, ItemStack.class, 0);
        ItemStack material = expressions.getSingle(event, ItemStack.class, 1);
        // Only the source's material data becomes the input, so its amount and meta are ignored;
        // this deprecated constructor is why deprecation warnings are suppressed.
        FurnaceRecipe fRecipe = new FurnaceRecipe(result, material.getData());
        Bukkit.getServer().addRecipe(fRecipe);
    }
}
