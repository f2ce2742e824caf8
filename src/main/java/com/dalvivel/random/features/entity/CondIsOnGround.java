/*
 * Reports whether an entity is standing on the ground as a script condition; the second pattern
 * covers the negated wording.
 */
package com.dalvivel.random.features.entity;

import com.dalvivel.random.lang.annonations.Pattern;
import com.dalvivel.random.lang.conditions.RandomPropertyCondition;

import org.bukkit.entity.Entity;

@Pattern(patterns = {"%entity% (is|are) on ground", "{!}%entity% (is|are)(n't| not) on ground"})
public class CondIsOnGround extends RandomPropertyCondition<Entity> {

    @Override
    public boolean inspect(Entity from) {
        // Uses Bukkit's own on-ground flag for the entity.
        return from.isOnGround();
    }

}
