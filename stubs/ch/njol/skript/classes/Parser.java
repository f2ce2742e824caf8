/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript.classes;

import ch.njol.skript.lang.ParseContext;

public abstract class Parser<T> {
	public abstract T parse(String s, ParseContext context);
	public abstract String toString(T o, int flags);
	public abstract String toVariableNameString(T o);
	public abstract String getVariableNamePattern();
}
