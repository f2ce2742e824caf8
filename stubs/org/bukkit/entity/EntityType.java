/* Stand-in for the Bukkit API of a Minecraft 1.8 server: only what the plug-in and its host use. */
package org.bukkit.entity;

public enum EntityType { DROPPED_ITEM, ITEM_FRAME, FISHING_HOOK, PLAYER, ZOMBIE }
