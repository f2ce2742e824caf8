/*
 * A parser whose parse ignores its input and always returns null, so no text converts to a value.
 */
package com.dalvivel.random.lang.parser;

import ch.njol.skript.lang.ParseContext;

import com.dalvivel.random.lang.RandomParser;

import javax.annotation.Nullable;

public class RandomNullParser<T> extends RandomParser<T> {

	public RandomNullParser(String variableNamePattern) {
		super(variableNamePattern);
	}

	@Nullable
	@Override
	public T parse(String string, ParseContext pc) {
		return null;
	}

}
