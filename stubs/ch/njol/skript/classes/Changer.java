/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript.classes;

public interface Changer<T> {
	enum ChangeMode { ADD, SET, REMOVE, DELETE, RESET }
}
