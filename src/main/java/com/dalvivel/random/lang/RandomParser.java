package com.dalvivel.random.lang;

import ch.njol.skript.classes.Parser;

/**
 * Prints a value as its parser reads it: lower case, spaces for underscores.
 */
public abstract class RandomParser<T> extends Parser<T> {

	private final String variableNamePattern;

	public RandomParser(String variableNamePattern) {
		this.variableNamePattern = variableNamePattern;
	}

	@Override
	public String toString(T t, int flags) {
		return t.toString().toLowerCase().replace('_', ' ');
	}

	@Override
	public String toVariableNameString(T t) {
		return variableNamePattern + ":" + toString(t, 0);
	}

	@Override
	public String getVariableNamePattern() {
		return variableNamePattern + ":.+";
	}
}
