/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript.lang;

import org.bukkit.event.Event;

/** A registered element: its class and patterns, and the return type of an expression or the events of an event. */
public class SyntaxElementInfo {
	public final Class<?> c;
	public final String[] patterns;
	public final Class<?> returnType;
	public final Class<? extends Event>[] events;

	public SyntaxElementInfo(Class<?> c, String[] patterns, Class<?> returnType, Class<? extends Event>[] events) {
		this.c = c;
		this.patterns = patterns;
		this.returnType = returnType;
		this.events = events;
	}
}
