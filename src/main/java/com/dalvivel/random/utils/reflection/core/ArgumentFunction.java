/*
 * Keeps an argument array for subclasses to read when applied.
 */
package com.dalvivel.random.utils.reflection.core;

public abstract class ArgumentFunction<C,F, T> implements ReflectionFunction<F, T> {

	private Object[] args = null;
	
	public C args(Object... args) {
		this.args = args;
		// Cast to C lets calls chain.
		return (C) this;
	}
	
	public Object[] arguments() {
		return args;
	}
	
	public void discardArguments() {
		args = null;
	}
	
}
