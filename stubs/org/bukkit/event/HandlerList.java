/* Stand-in for the Bukkit API of a Minecraft 1.8 server: only what the plug-in and its host use. */
package org.bukkit.event;

/** The plugin manager of the stand-in finds handlers by parameter type, so the list holds nothing. */
public class HandlerList {
}
