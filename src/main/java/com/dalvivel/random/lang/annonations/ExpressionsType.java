/*
 * Runtime-retained annotation for type declarations carrying one Skript ExpressionType; type has
 * no default and must be supplied.
 */
package com.dalvivel.random.lang.annonations;

import ch.njol.skript.lang.ExpressionType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ExpressionsType {

	ExpressionType type();
}
