/*
 * Captures what LangGenerator prints to standard output and checks one line per Bukkit Statistic.
 */
package com.dalvivel.random.utils.enums;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Statistic;
import org.junit.Test;

public class LangGeneratorTest {

	@Test
	public void printsALangLineForEachStatistic() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			LangGenerator.main();
		} finally {
			// Restored in finally so a throwing main still leaves System.out as it was.
			System.setOut(out);
		}
		String[] lines = printed.toString().split(System.lineSeparator());
		assertEquals(Statistic.values().length, lines.length);
		assertEquals("damage_dealt: damage dealt", lines[0]);
	}
}
