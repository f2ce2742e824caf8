/* Stand-in for the Bukkit API of a Minecraft 1.8 server: only what the plug-in and its host use. */
package org.bukkit;

public enum Material { AIR, STONE, CHEST, ENDER_CHEST, BED_BLOCK, WRITTEN_BOOK, IRON_INGOT, IRON_ORE, DIAMOND, DIAMOND_SWORD }
