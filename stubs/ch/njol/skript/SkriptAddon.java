/* Stand-in for Skript's API: only what the plug-in calls; no script parser. */
package ch.njol.skript;

import org.bukkit.plugin.java.JavaPlugin;

public class SkriptAddon {
	public final JavaPlugin plugin;

	SkriptAddon(JavaPlugin plugin) { this.plugin = plugin; }
}
