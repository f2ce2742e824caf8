/*
 * Finds a loaded entity from uuid text by asking each world's internal handle for the entity with
 * that uuid through reflection. The internal entity is then wrapped back as a Bukkit entity.
 * obtain parses the text, getFromUUID walks the worlds in Bukkit's order and stops at the first
 * match, and the static getEntity function performs the lookup for one world.
 */
package com.dalvivel.random.features.entity;

import ch.njol.skript.lang.ExpressionType;
import ch.njol.util.Pair;

import com.dalvivel.random.lang.RandomExpression;
import com.dalvivel.random.lang.annonations.ExpressionsType;
import com.dalvivel.random.lang.annonations.Pattern;
import com.dalvivel.random.lang.annonations.Supported;
import com.dalvivel.random.nms.ReflectedEntity;
import com.dalvivel.random.utils.reflection.ReflectedField;
import com.dalvivel.random.utils.reflection.ReflectedMethod;
import com.dalvivel.random.utils.reflection.ReflectedObject;
import com.dalvivel.random.utils.reflection.core.ReflectionFunction;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

@Supported(from = 1801, to = 0)
@Pattern(patterns = "{S}entity from uuid %string%")
@ExpressionsType(type = ExpressionType.PROPERTY)
public class ExprUUIDToEntity extends RandomExpression<Entity> {

    @Override
    public Entity[] obtain(Event event) {
        String text = expressions.getSingle(event, String.class, 0);
        // Text that is missing or not a uuid names no entity.
        if (text == null) {
            return null;
        }
        UUID uuid;
        try {
            // UUID.fromString throws IllegalArgumentException for malformed text such as "abc",
            // and the catch turns that into null.
            uuid = UUID.fromString(text);
        } catch (IllegalArgumentException e) {
            return null;
        }

        // When no world holds the uuid, the result is a one-element array holding null rather than
        // an empty array.
        return new Entity[]{getFromUUID(Bukkit.getWorlds(), uuid).orElse(null)};
    }

    private static Optional<Entity> getFromUUID(List<World> worlds, UUID uuid) {
        // An exception from reflection in any world ends the whole search and returns empty, so a
        // failing lookup looks the same as a missing entity.
        try {
            for (World w : worlds) {
                ReflectedObject world = new ReflectedObject(w);
                // The wrapped world and the uuid travel together in a Pair because the function
                // takes a single argument.
                Object entity = getEntity.apply(new Pair<>(world, uuid));
                if (entity != null) {
                    // fromHandle converts the internal entity to its Bukkit form; if that
                    // conversion gives null, the Optional is empty.
                    return Optional.ofNullable(ReflectedEntity.fromHandle(entity));
                }
            }
        } catch (Exception ignored) {
        }

        return Optional.empty();
    }

    // Looks up the NMS entity by uuid on the world handle
    private static ReflectionFunction<Pair<ReflectedObject, UUID>, Object> getEntity = pair -> new ReflectedMethod<Object>("getEntity", UUID.class).args(pair.getValue()).apply(pair.getKey().end(new ReflectedField<>("world")));

}
