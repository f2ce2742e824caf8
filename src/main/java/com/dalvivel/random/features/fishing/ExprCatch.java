/*
 * Exposes what a fishing event caught as an entity, and lets scripts set the item stack of a
 * caught dropped item. The changer reads the catch back through this same expression before
 * writing to it.
 */
package com.dalvivel.random.features.fishing;

import ch.njol.skript.classes.Changer;

import com.dalvivel.random.lang.RandomExpression;
import com.dalvivel.random.lang.annonations.ChangeModes;
import com.dalvivel.random.lang.annonations.Events;
import com.dalvivel.random.lang.annonations.Pattern;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.inventory.ItemStack;

@Pattern(patterns = {"{S}caught entity", "{S}catch"})
@Events(forEvents = PlayerFishEvent.class)
@ChangeModes(changeModes = Changer.ChangeMode.SET, acceptTypes = ItemStack.class)
public class ExprCatch extends RandomExpression<Entity> implements com.dalvivel.random.lang.abstracts.Changer {

    @Override
    public Entity[] obtain(Event event) {
        PlayerFishEvent fishEvent = (PlayerFishEvent) event;
        return new Entity[]{fishEvent.getCaught()};
    }

    @Override
    public void changer(Event event, Object[] delta, Changer.ChangeMode changeMode) {
        // A null catch, or a catch that is not a dropped item, such as a hooked mob, makes the set
        // do nothing.
        Entity ent = getSingle(event);
        if (ent != null && ent.getType() == EntityType.DROPPED_ITEM) {
            // ItemStack is the only accepted type, so the first delta value is cast directly.
            ItemStack item = (ItemStack) delta[0];
            ((Item) ent).setItemStack(item);
        }
    }
}
