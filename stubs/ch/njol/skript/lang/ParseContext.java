/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript.lang;

public enum ParseContext { DEFAULT }
