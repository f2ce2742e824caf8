/*
 * Gives an entity's unique id as text for scripts.
 */
package com.dalvivel.random.features.entity;

import com.dalvivel.random.lang.annonations.Pattern;
import com.dalvivel.random.lang.expressions.RandomPropertyExpression;

import org.bukkit.entity.Entity;

@Pattern(patterns = "{S}[the] uuid from %entity%")
public class ExprEntityUUID extends RandomPropertyExpression<Entity, String> {

    @Override
    public String[] get(Entity from) {
        // String concatenation calls UUID.toString, which gives the hyphenated 36-character form.
        return new String[]{from.getUniqueId() + ""};
    }

}
