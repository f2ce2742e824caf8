/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript;

import org.bukkit.event.Event;

/** The events of the trigger that is being loaded; the host sets them before it calls init. */
public class ScriptLoader {
	private static Class<? extends Event>[] currentEvents = null;

	@SafeVarargs
	public static void setCurrentEvent(String name, Class<? extends Event>... events) { currentEvents = events; }

	@SafeVarargs
	public static boolean isCurrentEvent(Class<? extends Event>... events) {
		if (currentEvents == null) return false;
		for (Class<? extends Event> current : currentEvents)
			for (Class<? extends Event> e : events)
				if (e.isAssignableFrom(current)) return true;
		return false;
	}
}
