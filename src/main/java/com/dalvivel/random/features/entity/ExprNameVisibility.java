/*
 * Reads and sets whether a living entity's custom name is shown, as a boolean script property. SET
 * is the only change mode declared.
 */
package com.dalvivel.random.features.entity;

import ch.njol.skript.classes.Changer;

import com.dalvivel.random.lang.annonations.ChangeModes;
import com.dalvivel.random.lang.annonations.Pattern;
import com.dalvivel.random.lang.expressions.RandomPropertyExpression;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

@Pattern(patterns = {"{S}[the] name visibility of %entity%", "{S}%entity%'s name visibility"})
@ChangeModes(changeModes = Changer.ChangeMode.SET)
public class ExprNameVisibility extends RandomPropertyExpression<Entity, Boolean> implements com.dalvivel.random.lang.abstracts.Changer {

    @Override
    public Boolean[] get(Entity from) {
        // Entities that are not living give null rather than false, so no value appears for them.
        if (from instanceof LivingEntity)
            return new Boolean[]{((LivingEntity) from).isCustomNameVisible()};
        else
            return null;
    }

    @Override
    public void changer(Event event, Object[] delta, Changer.ChangeMode mode) {
        // Only the first delta value is applied, and only when the target entity is living.
        Boolean visible = (Boolean) delta[0];
        Entity entity = expressions.getSingle(event, Entity.class, 0);
        if (entity instanceof LivingEntity)
            ((LivingEntity) entity).setCustomNameVisible(visible);
    }
}
