/*
 * Gives the hook entity of a fishing event as a one-element result, only inside fishing events;
 * the pattern accepts either the word hook or the word lure.
 */
package com.dalvivel.random.features.fishing;

import com.dalvivel.random.lang.RandomExpression;
import com.dalvivel.random.lang.annonations.Events;
import com.dalvivel.random.lang.annonations.Pattern;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerFishEvent;

@Pattern(patterns = "{S}[fishing] (hook|lure)")
@Events(forEvents = PlayerFishEvent.class)
public class ExprHook extends RandomExpression<Entity> {


    @Override
    public Entity[] obtain(Event event) {
        PlayerFishEvent fishEvent = (PlayerFishEvent) event;
        return new Entity[]{fishEvent.getHook()};
    }
}
