/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript.lang;

import org.bukkit.event.Event;

public abstract class Effect implements SyntaxElement {
	protected abstract void execute(Event e);

	/** What a trigger does when it reaches this effect. */
	public boolean run(Event e) {
		execute(e);
		return true;
	}
}
