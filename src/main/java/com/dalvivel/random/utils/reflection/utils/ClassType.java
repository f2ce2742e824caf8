package com.dalvivel.random.utils.reflection.utils;

import com.dalvivel.random.RandomSK;

public enum ClassType {

	CB() {
		@Override
		public Class<?> get(String className) {
			try {
				// Builds org.bukkit.craftbukkit.v<BUKKIT_VERSION>.<className>, so className may
				// carry a subpackage prefix.
				return Class.forName(new StringBuilder("org.bukkit.craftbukkit.v").append(RandomSK.BUKKIT_VERSION)
						.append(".").append(className).toString());
			} catch (ClassNotFoundException e) {
				//class was not found, print the exception
				e.printStackTrace();
				return null;
			}
		}
	},
	NMS() {
		@Override
		public Class<?> get(String className) {
			try {
				return Class.forName(new StringBuilder("net.minecraft.server.v").append(RandomSK.BUKKIT_VERSION)
						.append(".").append(className).toString());
			} catch (ClassNotFoundException e) {
				//class was not found, print the exception
				e.printStackTrace();
				return null;
			}
		}
	},
	UNKNOWN() {
		@Override
		public Class<?> get(String className) {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
				//class was not found, print the exception
				e.printStackTrace();
				return null;
			}
		}
	};
	
	/**
	 * Each constant returns null when the class cannot be found.
	 */
	public abstract Class<?> get(String className);
	//same as get but won't complain
	public Class<?> getSilently(String className) {
		// A missing class is already handled inside get; other exceptions that escape it become
		// null here.
		try {
			return get(className);
		}catch(Exception e) {
			return null;
		}
	}
	
	/**
	 * Resolves outerClass with this constant's prefix. Returns null if the outer or inner class is
	 * missing.
	 */
	public Class<?> getNested(String outerClass, String innerClass) {
		Class<?> c = get(outerClass);
		if(c == null) return null;
		// Declared classes include non-public members but not inherited ones.
		for(Class<?> d : c.getDeclaredClasses()) {
			//matching inner class found
			if(d.getSimpleName().equals(innerClass)) return d;
		}
		return null;
	}
	
}
