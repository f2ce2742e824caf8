/*
 * Exposes the item stack held by an entity, either a dropped item or an item frame, and lets
 * scripts set it. get maps the entity to a one-element array, and the changer writes through the
 * setter that matches the entity's type.
 */
package com.dalvivel.random.features.items;

import ch.njol.skript.classes.Changer;

import com.dalvivel.random.lang.annonations.ChangeModes;
import com.dalvivel.random.lang.annonations.Pattern;
import com.dalvivel.random.lang.expressions.RandomPropertyExpression;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.ItemFrame;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

@Pattern(patterns = "{S}item[s] (within|inside) %entity%")
@ChangeModes(changeModes = {Changer.ChangeMode.SET})
public class ExprItemEntities extends RandomPropertyExpression<Entity, ItemStack> implements com.dalvivel.random.lang.abstracts.Changer {

    @Override
    public ItemStack[] get(Entity from) {
        // Any other entity type falls out of the switch and returns null, meaning no value for
        // that entity.
        switch (from.getType()) {
            case DROPPED_ITEM:
                return new ItemStack[]{((Item) from).getItemStack()};
            case ITEM_FRAME:
                return new ItemStack[]{((ItemFrame) from).getItem()};
        }
        return null;
    }

    @Override
    public void changer(Event event, Object[] delta, Changer.ChangeMode changeMode) {
        // The changer fetches the entity again from the first entity argument and uses only the
        // first delta value as the new stack.
        Entity ent = expressions.getSingle(event, Entity.class, 0);
        ItemStack item = (ItemStack) delta[0];
        // Setting on nothing, or on any entity other than a dropped item or item frame, does nothing.
        if (ent == null) {
            return;
        }
        switch (ent.getType()) {
            case DROPPED_ITEM:
                ((Item) ent).setItemStack(item);
                break;
            case ITEM_FRAME:
                ((ItemFrame) ent).setItem(item);
                break;
        }
    }
}
