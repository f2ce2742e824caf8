/*
 * Runtime-retained annotation for type declarations naming Bukkit event classes; forEvents has no
 * default, so it must be given.
 */
package com.dalvivel.random.lang.annonations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.bukkit.event.Event;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Events {

	Class<? extends Event>[] forEvents();

}
