/*
 * Runtime-retained annotation for type declarations holding an array of pattern strings, with no
 * default.
 */
package com.dalvivel.random.lang.annonations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Pattern {

	String[] patterns();

}
