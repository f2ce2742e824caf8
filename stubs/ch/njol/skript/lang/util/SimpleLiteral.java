/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript.lang.util;

import ch.njol.skript.classes.Changer.ChangeMode;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.Literal;
import ch.njol.skript.lang.SkriptParser.ParseResult;
import ch.njol.util.Kleenean;

import org.bukkit.event.Event;

/** A value written in the script: the host hands these to an element as its arguments. */
public class SimpleLiteral<T> implements Literal<T> {
	private final T[] data;
	private final Class<T> c;

	public SimpleLiteral(T[] data, Class<T> c, boolean and) {
		this.data = data;
		this.c = c;
	}

	@Override public T[] getArray() { return data; }
	@Override public T getSingle() { return data.length == 0 ? null : data[0]; }
	@Override public T getSingle(Event e) { return getSingle(); }
	@Override public T[] getArray(Event e) { return data; }
	@Override public boolean isSingle() { return data.length == 1; }
	@Override public Class<? extends T> getReturnType() { return c; }
	@Override public Class<?>[] acceptChange(ChangeMode mode) { return null; }
	@Override public void change(Event e, Object[] delta, ChangeMode mode) { throw new UnsupportedOperationException(); }
	@Override public boolean init(Expression<?>[] exprs, int matchedPattern, Kleenean isDelayed, ParseResult parseResult) { return true; }
	@Override public String toString(Event e, boolean debug) { return java.util.Arrays.toString(data); }
}
