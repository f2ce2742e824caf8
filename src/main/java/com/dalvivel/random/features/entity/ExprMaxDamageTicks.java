/*
 * Reads and sets a living entity's maximum no-damage ticks as a script timespan. SET is the only
 * change mode declared, and non-living entities have no such value.
 */
package com.dalvivel.random.features.entity;

import ch.njol.skript.classes.Changer;
import ch.njol.skript.util.Timespan;

import com.dalvivel.random.lang.annonations.ChangeModes;
import com.dalvivel.random.lang.annonations.Pattern;
import com.dalvivel.random.lang.expressions.RandomPropertyExpression;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

@Pattern(patterns = {"{S}[the] [maximum] damage delay of %entity%", "{S}%entity%'s [maximum] damage delay"})
@ChangeModes(changeModes = Changer.ChangeMode.SET)
public class ExprMaxDamageTicks extends RandomPropertyExpression<Entity, Timespan> implements com.dalvivel.random.lang.abstracts.Changer {

    @Override
    public Timespan[] get(Entity from) {
        // Non-living entities give null instead of a timespan.
        if (from instanceof LivingEntity)
            return new Timespan[]{Timespan.fromTicks(((LivingEntity)from).getMaximumNoDamageTicks())};
        else
            return null;
    }

    @Override
    public void changer(Event event, Object[] delta, Changer.ChangeMode mode) {
        // Only the first delta value is used. Its ticks are applied directly, so a one-second
        // timespan becomes 20 ticks.
        Timespan timespan = (Timespan) delta[0];
        Entity entity = expressions.getSingle(event, Entity.class, 0);
        // A target that is not living is skipped without error.
        if (entity instanceof LivingEntity)
            ((LivingEntity) entity).setMaximumNoDamageTicks(timespan.getTicks());
    }
}
