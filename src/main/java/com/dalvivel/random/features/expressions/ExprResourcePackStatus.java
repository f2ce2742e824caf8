/*
 * Supplies a script expression that yields the status carried by a ResourcePackStatusEvent; the
 * annotations give its syntax pattern, its expression type and the event it is tied to, while
 * obtain reads the value from the event.
 */
package com.dalvivel.random.features.expressions;

import ch.njol.skript.lang.ExpressionType;

import com.dalvivel.random.lang.RandomExpression;
import com.dalvivel.random.lang.annonations.Events;
import com.dalvivel.random.lang.annonations.ExpressionsType;
import com.dalvivel.random.lang.annonations.Pattern;
import com.dalvivel.random.utils.random.ResourcePackStatusEvent;

import org.bukkit.event.Event;

@Pattern(patterns = "{S}[resource pack] (response|status)")
@ExpressionsType(type = ExpressionType.SIMPLE)
@Events(forEvents = ResourcePackStatusEvent.class)
public class ExprResourcePackStatus extends RandomExpression<ResourcePackStatusEvent.ResourcePackStatus> {

    @Override
    public ResourcePackStatusEvent.ResourcePackStatus[] obtain(Event event) {
        // The cast holds only for a ResourcePackStatusEvent, the type named in @Events; any other
        // event throws ClassCastException. The result is always a one-element array.
        return new ResourcePackStatusEvent.ResourcePackStatus[]{((ResourcePackStatusEvent) event).getStatus()};
    }
}
