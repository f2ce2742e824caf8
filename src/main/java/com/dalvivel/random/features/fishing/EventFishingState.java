/*
 * Makes a fishing event condition match only when the event's current state equals the fishing
 * state written in the script pattern.
 */
package com.dalvivel.random.features.fishing;

import com.dalvivel.random.lang.RandomEvent;
import com.dalvivel.random.lang.annonations.Events;
import com.dalvivel.random.lang.annonations.Pattern;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerFishEvent;

@Pattern(patterns = {"[fishing] state of %fishingstate%"})
@Events(forEvents = PlayerFishEvent.class)
public class EventFishingState extends RandomEvent {
    public boolean check(Event event) {
    	PlayerFishEvent fishEvent = (PlayerFishEvent) event;
        PlayerFishEvent.State state = literals.getSingle(PlayerFishEvent.State.class, 0);
        // A null literal state never matches, because equals is called on the event's state.
        return fishEvent.getState().equals(state);
    }
}
