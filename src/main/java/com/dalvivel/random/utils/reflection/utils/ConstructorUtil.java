package com.dalvivel.random.utils.reflection.utils;

import java.lang.reflect.Constructor;

public class ConstructorUtil {

	
	/**
	 * Declared-constructor order is unspecified, so with several matches the one returned is not
	 * fixed. Returns null if none match.
	 */
	public static Constructor<?> getConstructor(Class<?> cl) throws ClassNotFoundException {
		//pick the last constructor with at least one parameter
		Constructor<?> result = null;
		for(Constructor<?> c : cl.getDeclaredConstructors()) {
			Class<?>[] parameters = c.getParameterTypes();
			if(parameters.length >= 1) {
				result = c;
			}
		}
		return result;
	}
	
	/**
	 * Same scan by exact count; 0 finds the no-argument constructor.
	 */
	public static Constructor<?> getConstructor(Class<?> cl, int parameterLength) throws ClassNotFoundException {
		//pick the last constructor with the given parameter count
		Constructor<?> result = null;
		for(Constructor<?> c : cl.getDeclaredConstructors()) {
			Class<?>[] parameters = c.getParameterTypes();
			if(parameters.length == parameterLength) {
				result = c;
			}
		}
		return result;
	}
	
}
