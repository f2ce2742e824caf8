/*
 * Reads the bite chance of a fishing event's hook as a single number and lets scripts add to it,
 * remove from it or set it. ADD and REMOVE are first turned into an absolute chance from the
 * current value, and then one shared setter writes the result back.
 */
package com.dalvivel.random.features.fishing;

import ch.njol.skript.classes.Changer;

import com.dalvivel.random.lang.RandomExpression;
import com.dalvivel.random.lang.annonations.ChangeModes;
import com.dalvivel.random.lang.annonations.Events;
import com.dalvivel.random.lang.annonations.Pattern;

import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerFishEvent;

@Pattern(patterns = "{S}bite chance")
@Events(forEvents = PlayerFishEvent.class)
@ChangeModes(changeModes = {Changer.ChangeMode.ADD, Changer.ChangeMode.SET, Changer.ChangeMode.REMOVE})
public class ExprBiteChance extends RandomExpression<Number> implements com.dalvivel.random.lang.abstracts.Changer {

    @Override
    public Number[] obtain(Event event) {
        return new Number[]{((PlayerFishEvent) event).getHook().getBiteChance()};
    }

    @Override
    public void changer(Event event, Object[] delta, Changer.ChangeMode mode) {
        // Only the first delta value is used, and a null value leaves the hook unchanged.
        Number value = (Number) delta[0];
        PlayerFishEvent fishEvent = (PlayerFishEvent) event;
        if (value != null) {
            switch (mode) {
                case ADD:
                    // Example: a chance of 0.2 with ADD 0.1 becomes 0.3, and REMOVE 0.1 would give
                    // 0.1; both then go to the shared setter below.
                    value = fishEvent.getHook().getBiteChance() + value.doubleValue();
                    break;
                case REMOVE:
                    value = fishEvent.getHook().getBiteChance() - value.doubleValue();
                    break;
                // SET passes the delta through unchanged.
                default:
                    break;
            }
            fishEvent.getHook().setBiteChance(value.doubleValue());
        }
    }
}
