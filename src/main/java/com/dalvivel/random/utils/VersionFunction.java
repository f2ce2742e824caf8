/*
 * Maps an exact version number to the function to run for it, so apply(version, input) runs that
 * function, or returns null when the version has no entry.
 */
package com.dalvivel.random.utils;

import java.util.HashMap;
import java.util.function.BiFunction;
import java.util.function.Function;

public class VersionFunction<T, R> implements BiFunction<Integer, T, R> {

	private HashMap<Integer, Function<T, R>> versionToFunction = new HashMap<>();

	/**
	 * Version to function
	 * 
	 * @param versionToFunction map from version to the function used for it
	 */
	public VersionFunction(HashMap<Integer, Function<T, R>> versionToFunction) {
		this.versionToFunction = versionToFunction;
	}

	public VersionFunction() {
	}

	@Override
	public R apply(Integer t, T u) {
		if (versionToFunction.containsKey(t)) {
			return versionToFunction.get(t).apply(u);
		} else
			return null;
	}

	/**
	 * The first registration wins, so a later put for the same version is ignored; it returns this
	 * for chaining.
	 */
	public VersionFunction<T, R> put(int version, Function<T, R> function) {
		if (!versionToFunction.containsKey(version))
			versionToFunction.put(version, function);
		return this;

	}

}
