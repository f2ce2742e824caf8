/*
 * Single-method function mapping a target of type F to a result T.
 */
package com.dalvivel.random.utils.reflection.core;

@FunctionalInterface
public interface ReflectionFunction<F, T> {
	
	T apply(F target);
	
}
