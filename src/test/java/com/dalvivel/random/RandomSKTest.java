/*
 * Tests the plug-in as the Host fixture enabled it. One test checks that it starts from
 * plugin.yml, registers its features with their marks stripped and logs them. The other checks
 * that packet listeners see each player's traffic, including a player who joins later, and can
 * drop packets. setUp empties the channels and recorded events so no test sees another's packets
 * or events.
 */
package com.dalvivel.random;

import static com.dalvivel.random.Host.*;
import static org.junit.Assert.*;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.SyntaxElementInfo;

import com.dalvivel.random.features.effects.EffSleep;
import com.dalvivel.random.features.entity.ExprPlayerVersion;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.server.v1_8_R3.PacketPlayInClientCommand;
import net.minecraft.server.v1_8_R3.PacketPlayOutCamera;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.Before;
import org.junit.Test;

public class RandomSKTest {

	@Before
	public void setUp() {
		reset();
	}

	@Test
	public void startsFromPluginYmlAndRegistersEveryFeature() {
		assertSame(plugin, RandomSK.getPlugin());
		assertEquals("RandomSK", plugin.getName());
		// 1_8_R3 gives 18 * 100 + 3.
		assertEquals(1803, RandomSK.NMS_VERSION);
		assertTrue(Skript.getAddons().contains("RandomSK"));
		List<String> registered = Stream.of(Skript.getEffects(), Skript.getConditions(), Skript.getExpressions(), Skript.getEvents())
				.flatMap(List::stream).map(i -> i.c.getSimpleName()).collect(Collectors.toList());
		// 12 effects, 2 conditions, 13 expressions, the fishing event and the resource pack event.
		assertEquals(29, registered.size());
		// SimpleEvent is the class behind the resource pack status event that onEnable registers
		// directly.
		assertTrue(registered.contains("EffSleep") && registered.contains("ExprPlayerVersion") && registered.contains("SimpleEvent"));
		// debug is on in the fixture's config
		assertTrue(log.contains("Registered EffSleep"));
		// patterns reach Skript without their marks
		assertEquals("[the] version of %player%", info(ExprPlayerVersion.class).patterns[0]);
		assertEquals("make %player% sleep at %block%", info(EffSleep.class).patterns[0]);
	}

	@Test
	public void listenersSeeEachPlayersPacketsAndCanDropThem() {
		List<Object> seen = new ArrayList<>();
		RandomSK.addPacketInListener("test in", pair -> {
			seen.add(pair.getKey());
			return pair.getValue() instanceof PacketPlayInClientCommand ? null : pair.getValue();
		});
		RandomSK.addPacketOutListener("test out", pair -> pair.getValue() instanceof PacketPlayOutCamera ? null : pair.getValue());
		// C joins after the start: the plug-in hooks into the joining player's channel too
		CraftPlayer c = server.addPlayer("C", new Location(world, 0, 64, 300), 47);
		// Drops the packets C received while joining.
		sent(c);
		for (CraftPlayer p : new CraftPlayer[] {a, c}) {
			// writeInbound runs the packet through the pipeline; the in listener returns null for
			// it, so nothing reaches the end and readInbound gives null.
			channel(p).writeInbound(new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN));
			assertNull(channel(p).readInbound());
			p.getHandle().playerConnection.sendPacket(new PacketPlayOutCamera(p.getHandle()));
			// The out listener drops camera packets, so none reaches the client.
			assertTrue(sent(p, PacketPlayOutCamera.class).isEmpty());
		}
		// The in listener saw A first and then C, which shows the join hook reached C's channel.
		assertEquals(a, seen.get(0));
		assertEquals(c, seen.get(1));
		// Reusing the names replaces the dropping listeners; the maps are static, so otherwise
		// they would keep dropping packets in later tests.
		RandomSK.addPacketInListener("test in", pair -> pair.getValue());
		RandomSK.addPacketOutListener("test out", pair -> pair.getValue());
		channel(a).writeInbound(new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN));
		assertNotNull(channel(a).readInbound());
		a.getHandle().playerConnection.sendPacket(new PacketPlayOutCamera(a.getHandle()));
		assertEquals(1, sent(a, PacketPlayOutCamera.class).size());
	}
}
