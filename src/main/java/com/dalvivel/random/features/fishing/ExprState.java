/*
 * Returns the current state of a fishing event as a one-element array, the same kind of state
 * value that the fishing state event condition compares against.
 */
package com.dalvivel.random.features.fishing;

import com.dalvivel.random.lang.RandomExpression;
import com.dalvivel.random.lang.annonations.Events;
import com.dalvivel.random.lang.annonations.Pattern;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerFishEvent;

@Pattern(patterns = {"{S}fishing state", "{S}state of fishing"})
@Events(forEvents = PlayerFishEvent.class)
public class ExprState extends RandomExpression<PlayerFishEvent.State> {

    @Override
    public PlayerFishEvent.State[] obtain(Event event) {
        PlayerFishEvent fishEvent = (PlayerFishEvent) event;
        return new PlayerFishEvent.State[]{fishEvent.getState()};
    }
}
