package com.dalvivel.random.lang;

import ch.njol.skript.lang.Expression;

import java.lang.reflect.Array;
import java.util.Arrays;

import org.bukkit.event.Event;

/**
 * The arguments of a parsed element. An argument is found by its type and its index among the
 * arguments of that type, so "%player% ... %block%" gives (Player, 0) and (Block, 0).
 */
public class Expressions {

	private final Expression<?>[] expressions;

	public Expressions(Expression<?>[] expressions) {
		this.expressions = expressions;
	}

	public int size() {
		return expressions.length;
	}

	public Expression<?>[] getExpressions() {
		return expressions;
	}

	private Expression<?> get(Class<?> type, int index) {
		for (Expression<?> e : expressions) {
			if (e != null && type.isAssignableFrom(e.getReturnType()) && index-- == 0) {
				return e;
			}
		}
		return null;
	}

	public <T> T getSingle(Event event, Class<T> type, int index) {
		Expression<?> e = get(type, index);
		return e == null ? null : type.cast(e.getSingle(event));
	}

	/**
	 * For literals, which need no event.
	 */
	public <T> T getSingle(Class<T> type, int index) {
		return getSingle(null, type, index);
	}

	@SuppressWarnings("unchecked")
	public <T> T[] getAll(Event event, Class<T> type, int index) {
		Expression<?> e = get(type, index);
		Object[] values = e == null ? new Object[0] : e.getArray(event);
		return Arrays.copyOf(values, values.length, (Class<T[]>) Array.newInstance(type, 0).getClass());
	}

	/**
	 * The @Pattern patterns without their leading mark: {S} single, {M} many values, {!} negated.
	 */
	static String[] patterns(Class<?> c) {
		String[] patterns = c.getAnnotation(com.dalvivel.random.lang.annonations.Pattern.class).patterns().clone();
		for (int i = 0; i < patterns.length; i++) {
			patterns[i] = patterns[i].replaceFirst("^\\{[SM!]}", "");
		}
		return patterns;
	}

	static boolean isMarked(Class<?> c, int pattern, String mark) {
		return c.getAnnotation(com.dalvivel.random.lang.annonations.Pattern.class).patterns()[pattern].startsWith(mark);
	}
}
