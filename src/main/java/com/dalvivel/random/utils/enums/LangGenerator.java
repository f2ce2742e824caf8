/*
 * Prints one line per Bukkit Statistic: its lowercase name, a colon, then that name with
 * underscores turned into spaces, so a constant A_B prints "a_b: a b".
 */
package com.dalvivel.random.utils.enums;

import org.bukkit.Statistic;

public class LangGenerator {
	
	public static void main (String... args) {
		generateEnumTypeLang();
	}
	
	public static void generateEnumTypeLang () {
		for (Statistic s:Statistic.values()) {
			System.out.println(new StringBuilder(s.toString().toLowerCase()).append(": ").append(s.toString().toLowerCase().replace("_", " ")).toString());
		}
	}

}
