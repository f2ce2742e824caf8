/*
 * Runtime-retained annotation for type declarations, listing Skript change modes and accepted
 * types; acceptTypes defaults to an array holding only Class.class.
 */
package com.dalvivel.random.lang.annonations;

import ch.njol.skript.classes.Changer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ChangeModes {

	Changer.ChangeMode[] changeModes();
	
	Class<?>[] acceptTypes() default {Class.class};
}
