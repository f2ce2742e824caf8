/*
 * Sets whether a living entity is removed when far away, taking the value from which pattern
 * matched.
 */
package com.dalvivel.random.features.entity;

import com.dalvivel.random.lang.RandomEffect;
import com.dalvivel.random.lang.annonations.Pattern;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

@Pattern(patterns = {"(despawn|remove) %entity% when far away", "(do not|don't) (despawn|remove) %entity% when far away"})
public class EffRemoveWhenFarAway extends RandomEffect {

    @Override
    public void perform(Event event) {
        // Only the first expression is read; entities that are not living are skipped without
        // error.
        Entity entity = expressions.getSingle(event, Entity.class, 0);
        // A patternMark of 0 enables far-away removal; any other mark disables it.
        if (entity instanceof LivingEntity)
            ((LivingEntity) entity).setRemoveWhenFarAway(patternMark == 0);

    }

}
