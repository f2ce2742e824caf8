package com.dalvivel.random.utils.reflection.core;

import java.util.Optional;

public interface ReflectedBody<C> {
	
	//applies the function to the wrapped value, discarding the result
	default void set(ReflectionFunction<Object,Object> consumer) {
		consumer.apply(internal().orElse(null));
	}
	//applies the function to the wrapped value and returns its result
	default <T> T end(ReflectionFunction<Object,T> consumer) {
		return consumer.apply(internal().orElse(null));
	}
	default <T> Optional<T> endAsOptional(ReflectionFunction<Object, T> consumer) {
		// Unlike set and end, an empty internal() throws NoSuchElementException here instead of
		// passing null.
		return Optional.ofNullable(consumer.apply(internal().get()));
	}
	
	ReflectedBody<Object> get(ReflectionFunction<Object,Object> consumer);
	
	Optional<C> internal();
	
}
