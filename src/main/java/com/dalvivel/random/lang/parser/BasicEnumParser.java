/*
 * Parses text into a constant of the given enum by upper-casing it and turning spaces into
 * underscores before Enum.valueOf.
 */
package com.dalvivel.random.lang.parser;

import ch.njol.skript.lang.ParseContext;

import com.dalvivel.random.lang.RandomParser;

import javax.annotation.Nullable;

/**
 * Used for enums which does not use EnumUtils
 */
public class BasicEnumParser<T> extends RandomParser<T> {
	
	private Class<T> enumClazz;

	public BasicEnumParser(String variableNamePattern, Class<T> enumClazz) {
		super(variableNamePattern);
		this.enumClazz = enumClazz;
	}

	@Nullable
	@Override
	public T parse(String string, ParseContext pc) {
		try{
			// For example "stone brick" becomes STONE_BRICK; an unknown name throws, and the catch
			// returns null.
			return (T) Enum.valueOf((Class) enumClazz, string.toUpperCase().replaceAll(" ", "_"));
		}catch (Exception e){
			return null;
		}
	}

}
