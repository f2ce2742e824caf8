/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript.lang.util;

import ch.njol.skript.lang.Literal;
import ch.njol.skript.lang.SkriptEvent;
import ch.njol.skript.lang.SkriptParser.ParseResult;

import org.bukkit.event.Event;

/** An event with no arguments: it matches every Bukkit event it was registered for. */
public class SimpleEvent extends SkriptEvent {
	@Override
	public boolean init(Literal<?>[] args, int matchedPattern, ParseResult parseResult) { return true; }

	@Override
	public boolean check(Event e) { return true; }

	@Override
	public String toString(Event e, boolean debug) { return "simple event"; }
}
