/*
 * Runtime-retained annotation for type declarations holding two required ints, from and to,
 * readable through reflection.
 */
package com.dalvivel.random.lang.annonations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Supported {

	int from();
	
	int to();
}
