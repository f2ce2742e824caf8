/*
 * Resets the server's recipes to their defaults, dropping any added at runtime, such as those from
 * the furnace recipe effect.
 */
package com.dalvivel.random.features.items;

import com.dalvivel.random.lang.RandomEffect;
import com.dalvivel.random.lang.annonations.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;

@Pattern(patterns = "reset [all] recipes")
public class EffResetRecipes extends RandomEffect {

    @Override
    public void perform(Event event) {
        Bukkit.getServer().resetRecipes();
    }
}
