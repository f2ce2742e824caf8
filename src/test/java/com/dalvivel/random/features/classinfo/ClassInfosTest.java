/*
 * Checks the parsers and the serializer of the add-on's Skript types through Skript's class info
 * registry. Vector text must survive a round trip through parse, toString, variable names and
 * serialization, and malformed vector text must give null. Four enum types must read their
 * lower-case, space-separated names and print them back. Calling Host.reset in start builds the
 * fixture, which enables the plug-in before any type is looked up.
 */
package com.dalvivel.random.features.classinfo;

import static org.junit.Assert.*;

import ch.njol.skript.classes.Parser;
import ch.njol.skript.classes.Serializer;
import ch.njol.skript.lang.ParseContext;
import ch.njol.skript.registrations.Classes;

import com.dalvivel.random.Host;
import com.dalvivel.random.utils.enums.Animation;
import com.dalvivel.random.utils.random.ResourcePackStatusEvent.ResourcePackStatus;

import org.bukkit.World;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.util.Vector;
import org.junit.BeforeClass;
import org.junit.Test;

public class ClassInfosTest {

	@BeforeClass
	public static void start() {
		Host.reset();
	}

	@SuppressWarnings("unchecked")
	private static <T> Parser<T> parser(String codeName) {
		return (Parser<T>) Classes.getClassInfo(codeName).getParser();
	}

	@SuppressWarnings("unchecked")
	private static Serializer<Vector> serializer() {
		return (Serializer<Vector>) Classes.getClassInfo("vector").getSerializer();
	}

	private static void assertVector(double x, double y, double z, Vector v) {
		// The tolerance is 0, so each component must match exactly.
		assertArrayEquals(new double[] {x, y, z}, new double[] {v.getX(), v.getY(), v.getZ()}, 0);
	}

	@Test
	public void vectorParsesPrintsAndSerializes() throws Exception {
		Parser<Vector> parser = parser("vector");
		Vector v = parser.parse("vector:x:1y:2z:3", ParseContext.DEFAULT);
		assertVector(1, 2, 3, v);
		assertEquals("vector:x:1y:2z:3", parser.toString(v, 0));
		// 1.5 and -2.25 are exact in binary, so printing and reading back returns the same
		// numbers.
		assertVector(1.5, -2.25, 3, parser.parse(parser.toString(new Vector(1.5, -2.25, 3), 0), ParseContext.DEFAULT));
		assertEquals("vector:1.0,2.0,3.0", parser.toVariableNameString(v));
		// The variable name must match the pattern Skript uses to recognise stored values of this
		// type.
		assertTrue(parser.toVariableNameString(v).matches(parser.getVariableNamePattern()));
		assertVector(1, 2, 3, serializer().deserialize(serializer().serialize(v)));
		assertVector(1, -2, 3, serializer().deserialize("vector:1,-2,3"));
	}

	@Test
	public void vectorTextsThatAreNotThreeNumbersAreRefused() {
		Parser<Vector> parser = parser("vector");
		// The y part is missing.
		assertNull(parser.parse("vector:x:1z:3", ParseContext.DEFAULT));
		assertNull(serializer().deserialize("vector:1,2"));
		assertNull(serializer().deserialize("vector:1,a,3"));
	}

	@Test
	public void enumTypesParseScriptTextAndPrintItBack() {
		Object[][] cases = {{"animation", "wakeup", Animation.WAKEUP}, {"environment", "the end", World.Environment.THE_END},
				{"fishingstate", "caught fish", PlayerFishEvent.State.CAUGHT_FISH}, {"resourcepackstatus", "declined", ResourcePackStatus.DECLINED}};
		for (Object[] c : cases) {
			Parser<Object> parser = parser((String) c[0]);
			assertEquals(c[2], parser.parse((String) c[1], ParseContext.DEFAULT));
			assertEquals(c[1], parser.toString(c[2], 0));
			// For example, environment:the end: the code name, a colon and the printed text, as
			// RandomParser builds it.
			assertEquals(c[0] + ":" + c[1], parser.toVariableNameString(c[2]));
			// Text that names no constant gives null.
			assertNull(parser.parse("no such " + c[0], ParseContext.DEFAULT));
		}
	}
}
