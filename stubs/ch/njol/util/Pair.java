/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.util;

import java.util.Objects;

public class Pair<T1, T2> {
	private final T1 key;
	private final T2 value;

	public Pair(T1 key, T2 value) {
		this.key = key;
		this.value = value;
	}

	public T1 getKey() { return key; }
	public T2 getValue() { return value; }

	@Override
	public boolean equals(Object o) {
		return o instanceof Pair && Objects.equals(key, ((Pair<?, ?>) o).key) && Objects.equals(value, ((Pair<?, ?>) o).value);
	}

	@Override
	public int hashCode() { return Objects.hash(key, value); }
}
