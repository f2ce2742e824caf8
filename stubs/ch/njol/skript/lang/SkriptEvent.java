/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript.lang;

import ch.njol.skript.lang.SkriptParser.ParseResult;

import org.bukkit.event.Event;

public abstract class SkriptEvent {
	public abstract boolean init(Literal<?>[] args, int matchedPattern, ParseResult parseResult);

	public abstract boolean check(Event e);

	public abstract String toString(Event e, boolean debug);
}
