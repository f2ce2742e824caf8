/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript.lang.util;

import ch.njol.skript.classes.Changer.ChangeMode;
import ch.njol.skript.lang.Expression;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;

public abstract class SimpleExpression<T> implements Expression<T> {
	protected abstract T[] get(Event e);

	/**
	 * Given several values this stub returns the first, unlike Skript, which throws for a
	 * non-single expression.
	 */
	@Override
	public T getSingle(Event e) {
		T[] all = getArray(e);
		return all.length == 0 ? null : all[0];
	}

	/** The values of get, nulls left out. */
	@Override
	@SuppressWarnings("unchecked")
	public T[] getArray(Event e) {
		T[] values = get(e);
		List<T> kept = new ArrayList<>();
		if (values != null)
			for (T t : values)
				if (t != null) kept.add(t);
		return kept.toArray((T[]) Array.newInstance(getReturnType(), kept.size()));
	}

	@Override
	public Class<?>[] acceptChange(ChangeMode mode) { return null; }

	@Override
	public void change(Event e, Object[] delta, ChangeMode mode) { throw new UnsupportedOperationException(); }
}
