/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript.util;

/** Stands in for the language-file lookup: names are the constants, lower case, spaces for underscores. */
public class EnumUtils<E extends Enum<E>> {
	private final Class<E> c;

	public EnumUtils(Class<E> c, String languageNode) { this.c = c; }

	public E parse(String s) {
		try {
			return Enum.valueOf(c, s.toUpperCase().replace(' ', '_'));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
