/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.util;

public enum Kleenean { FALSE, UNKNOWN, TRUE }
