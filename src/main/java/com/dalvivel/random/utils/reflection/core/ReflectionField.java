/*
 * Marks a method with a field name string, kept at run time so reflection can read it.
 */
package com.dalvivel.random.utils.reflection.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ReflectionField {
	
	public String field();
	
}
