/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript.lang;

import org.bukkit.event.Event;

public abstract class Condition implements SyntaxElement {
	public abstract boolean check(Event e);
}
