/*
 * Parses text into an enum constant through Skript's EnumUtils instead of matching constant names
 * directly.
 */
package com.dalvivel.random.lang.parser;

import ch.njol.skript.lang.ParseContext;
import ch.njol.skript.util.EnumUtils;

import com.dalvivel.random.lang.RandomParser;

import javax.annotation.Nullable;

public class LangEnumParser<T extends Enum<T>> extends RandomParser<T> {
	
	private final EnumUtils<T> util;

	public LangEnumParser(String variableNamePattern, Class<T> tClass) {
		super(variableNamePattern);
		// The language node is the pattern with "s" appended, so a pattern "biome" gives the node
		// "biomes".
		util = new EnumUtils<T>(tClass, variableNamePattern + "s");
	}

	@Nullable
	@Override
	public T parse(String string, ParseContext pc) {
		return util.parse(string);
	}
}
