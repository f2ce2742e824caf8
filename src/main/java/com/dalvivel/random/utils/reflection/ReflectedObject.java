/*
 * Holds one object, which may be null, and builds new holders from it: get applies a
 * ReflectionFunction to the held value, or to null when none is held, and wraps the result in a
 * new ReflectedObject, leaving this one unchanged.
 */
package com.dalvivel.random.utils.reflection;

import com.dalvivel.random.utils.reflection.core.ReflectedBody;
import com.dalvivel.random.utils.reflection.core.ReflectionFunction;

import java.util.Optional;

public class ReflectedObject implements ReflectedBody<Object> {

	private Optional<Object> internalObject = Optional.empty();

	public ReflectedObject(Object object) {
		internalObject = Optional.ofNullable(object);
	}

	@Override
	public ReflectedBody<Object> get(ReflectionFunction<Object, Object> function) {
		return new ReflectedObject(function.apply(internalObject.orElse(null)));
	}

	@Override
	public Optional<Object> internal() {
		return internalObject;
	}

}
