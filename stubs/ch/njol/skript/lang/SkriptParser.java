/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript.lang;

public class SkriptParser {
	/** What matching a pattern gave: the parse marks of its chosen parts, added up. */
	public static class ParseResult {
		public int mark;

		public ParseResult(int mark) { this.mark = mark; }
	}
}
