/*
 * Gives the level of one enchantment on an item stack as a number, with the item and the
 * enchantment accepted in either word order. Both inputs are fetched by type at index 0 rather
 * than by their position in the pattern.
 */
package com.dalvivel.random.features.items;

import ch.njol.skript.lang.ExpressionType;

import com.dalvivel.random.lang.RandomExpression;
import com.dalvivel.random.lang.annonations.ExpressionsType;
import com.dalvivel.random.lang.annonations.Pattern;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

@Pattern(patterns = {"{S}enchantment level (from|of) %enchantment% of %itemstack%", "{S}%itemstack%'s enchantment level (from|of) %enchantment%"})
@ExpressionsType(type = ExpressionType.COMBINED)
public class ExprEnchantmentLevel extends RandomExpression<Number> {

    // A standalone helper that does the same lookup obtain performs inline.
    public Number enchantmentLevelOfItemStack(ItemStack stack, Enchantment enchantment) {
        return stack.getEnchantmentLevel(enchantment);
    }

    @Override
    public Number[] obtain(Event event) {
        ItemStack stack = expressions.getSingle(event, ItemStack.class, 0);
        Enchantment enchantment = expressions.getSingle(event, Enchantment.class, 0);
        // An item without the enchantment yields level 0; no item yields no value.
        return stack == null ? null : new Number[]{stack.getEnchantmentLevel(enchantment)};
    }
}
