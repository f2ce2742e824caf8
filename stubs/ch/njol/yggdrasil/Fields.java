/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.yggdrasil;

import java.util.HashMap;
import java.util.Map;

public class Fields {
	private final Map<String, Object> values = new HashMap<>();

	public void putPrimitive(String name, Object value) { values.put(name, value); }

	@SuppressWarnings("unchecked")
	public <T> T getPrimitive(String name, Class<T> type) { return (T) values.get(name); }
}
