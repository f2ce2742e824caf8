/*
 * Declares register(); isSupported() returns true unless an implementer overrides it.
 */
package com.dalvivel.random.lang.abstracts;

public interface Register {

	
	void register();
	
	default boolean isSupported(){
		return true;
	}
}
