package com.dalvivel.random.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class CommonUtils {

	private static final Random rand = new Random();

	/**
	 * Get a random integer
	 *
	 * @return int, a random int
	 */
	public static int nextInt() {
		return rand.nextInt();
	}

	/**
	 * Get list of data from a HashMap
	 *
	 * @param map The map to get the data from
	 * @return A list of the map's values, without the keys
	 * @param <T> The type of the list/map
	 */
	public static <T> List<T> hashMapToList(final HashMap<?, T> map) {
		// A new list holding the values in HashMap iteration order. Changing the list leaves the
		// map unchanged.
		List<T> list = new ArrayList<>();
		for (T t : map.values()) {
			list.add(t);
		}
		return list;
	}

	/**
	 * Returns any amount of typed objects as array.
	 * <p>
	 * Example:
	 * <p>
	 * String[] str = collectAsArray("1", "2", "3", "4", "5");
	 * <p>
	 * Would return { "1", "2", "3", "4", "5" }
	 * <p>
	 * Integer[] integer = collectAsArray(1, 2, 3, 4, 5)
	 * <p>
	 * Would return { 1, 2, 3, 4, 5 }
	 *
	 * @param objects The objects to return.
	 * @return An array of the objects
	 * @param <T> The type of the array.
	 */
	public static <T> T[] collectAsArray(final T... objects) {
		// Returns the varargs array itself, so passing an existing array returns that same array.
		return objects;
	}

	/**
	 * Get a string array with property and reversed property pattern.
	 * <p>
	 * [the]{property} of [the] {type}
	 * <p>
	 * example: [the]color of [the] sign
	 * <p>
	 * {type}'s {property} example:
	 * <p>
	 * example: sign's color
	 *
	 * @param property The property of the type.
	 * @param type The type to get the property from
	 * @return An array with the patterns in and as they're written
	 */
	public static String[] createProperty(final String property, final String type) {
		// Example: property "color", type "sign" gives "[the]color of [the] sign" and "sign's
		// color".
		String pattern = "[the]" + property + " of [the] " + type;
		String second = type + "'s " + property;
		return new String[] {pattern, second};
	}

	/**
	 * True means something is missing: a null array, an empty one, or any null element.
	 */
	public static boolean nullCheck(Object... objects) {
		if (objects == null || objects.length == 0) {
			return true;
		}
		for (Object o : objects) {
			if (o == null) {
				return true;
			}
		}
		return false;
	}

	@SafeVarargs
	public static <T> boolean equalsAny(T object, T... objects) {
		for (T o : objects) {
			if (object.equals(o)) {
				return true;
			}
		}
		return false;
	}

}
