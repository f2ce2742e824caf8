/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript.util;

public class Timespan {
	private final long millis;

	public Timespan(long millis) { this.millis = millis; }

	public static Timespan fromTicks(int ticks) { return new Timespan(ticks * 50L); }

	public int getTicks() { return (int) (millis / 50); }
}
