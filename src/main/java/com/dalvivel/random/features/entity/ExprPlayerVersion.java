/*
 * Reports a player's version number by reaching through server internals with reflection. The
 * lookup goes from the player's connection to its networkManager field and then calls getVersion
 * on that object. isSupported returns the RandomSK.SPIGOT_HACK flag, which ties the expression's
 * availability to that setting.
 */
package com.dalvivel.random.features.entity;

import com.dalvivel.random.RandomSK;
import com.dalvivel.random.lang.annonations.Pattern;
import com.dalvivel.random.lang.expressions.RandomPropertyExpression;
import com.dalvivel.random.nms.ReflectedPlayer;
import com.dalvivel.random.utils.reflection.Reflect;
import com.dalvivel.random.utils.reflection.ReflectedField;
import com.dalvivel.random.utils.reflection.ReflectedMethod;
import com.dalvivel.random.utils.reflection.ReflectedObject;
import com.dalvivel.random.utils.reflection.core.ReflectionFunction;

import org.bukkit.entity.Player;

@Pattern(patterns = {"{S}[the] version of %player%", "{S}%player%'s version"})
public class ExprPlayerVersion extends RandomPropertyExpression<Player, Number> {

    @Override
    public Number[] get(Player from) {
        return new Number[]{getVersion(from)};
    }

    @Override
    public boolean isSupported() {
        return RandomSK.SPIGOT_HACK;
    }

    // Wraps the Bukkit player and reads its connection. It applies the chained lookup to that
    // connection and unboxes the Integer result to int.
    private static int getVersion(Player p) {
        ReflectedPlayer player = Reflect.create(ReflectedPlayer.class, p);
        // The function is built on each call. It reads the networkManager field first and then
        // invokes getVersion on the value it gets.
        ReflectionFunction<Object, Integer> getVersionMethod = o -> new ReflectedMethod<Integer>("getVersion").apply(new ReflectedField<>("networkManager").apply(o));

        return new ReflectedObject(player.getPlayerConnection()).end(getVersionMethod);
    }

}
