/*
 * Feeds packets into the players' Netty channels or sends them through their connections, then
 * checks the Bukkit events fired and the packets that reach each player. One listener, registered
 * once for the class, hands each NamedSoundEvent to the static onSound, which a test swaps to
 * change or cancel the sound and sets back to a no-op after.
 */
package com.dalvivel.random.utils.events;

import static com.dalvivel.random.Host.*;
import static org.junit.Assert.*;

import ch.njol.skript.lang.util.SimpleEvent;

import com.dalvivel.random.features.effects.EffSleep;
import com.dalvivel.random.features.expressions.ExprResourcePackStatus;
import com.dalvivel.random.utils.random.ResourcePackStatusEvent;
import com.dalvivel.random.utils.random.ResourcePackStatusEvent.ResourcePackStatus;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import net.minecraft.server.v1_8_R3.PacketPlayInEntityAction;
import net.minecraft.server.v1_8_R3.PacketPlayInResourcePackStatus;
import net.minecraft.server.v1_8_R3.PacketPlayInSteerVehicle;
import net.minecraft.server.v1_8_R3.PacketPlayOutAnimation;
import net.minecraft.server.v1_8_R3.PacketPlayOutBed;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedSoundEffect;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PacketEventsTest {

	/**
	 * Starts as a no-op so sound packets from other tests pass unchanged.
	 */
	private static Consumer<NamedSoundEvent> onSound = e -> {};

	@BeforeClass
	public static void listen() {
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void on(NamedSoundEvent e) { onSound.accept(e); }
		}, plugin);
	}

	@Before
	public void setUp() {
		reset();
	}

	@Test
	public void resourcePackStatusPacketFiresTheEventThatScriptsRead() throws Exception {
		// An incoming DECLINED status packet fires a ResourcePackStatusEvent for A with the same
		// status, which the script expression then reads.
		channel(a).writeInbound(new PacketPlayInResourcePackStatus("hash", PacketPlayInResourcePackStatus.EnumResourcePackStatus.DECLINED));
		ResourcePackStatusEvent event = fired(ResourcePackStatusEvent.class).get(0);
		assertEquals(a, event.getPlayer());
		assertEquals(ResourcePackStatus.DECLINED, event.getStatus());
		// The status event is registered as a plain SimpleEvent.
		assertEquals(ResourcePackStatusEvent.class, info(SimpleEvent.class).events[0]);
		ExprResourcePackStatus status = parse(ExprResourcePackStatus.class, 0, 0, args(), ResourcePackStatusEvent.class);
		assertEquals(ResourcePackStatus.DECLINED, status.getSingle(event));
		// the packet goes on to the server
		assertNotNull(channel(a).readInbound());
	}

	@Test
	public void namedSoundListenersChangeOrDropThePacket() {
		onSound = e -> {
			assertEquals("random.click", e.getSound());
			assertEquals(new Location(world, 101, 8, -1).distanceSquared(e.getLoc()), 0, 0);
			e.setVolume(0.5f);
		};
		// Sent out through A's connection, the packet raises a NamedSoundEvent whose volume change
		// shows in the recorded packet; a cancelled event keeps the packet from A entirely.
		a.getHandle().playerConnection.sendPacket(new PacketPlayOutNamedSoundEffect("random.click", 812, 64, -8, 1f, 63));
		assertEquals(0.5f, sent(a, PacketPlayOutNamedSoundEffect.class).get(0).getVolume(), 0);
		onSound = e -> e.setCancelled(true);
		a.getHandle().playerConnection.sendPacket(new PacketPlayOutNamedSoundEffect("random.click", 812, 64, -8, 1f, 63));
		assertTrue(sent(a).isEmpty());
		onSound = e -> {};
	}

	private static List<SteerVehicleEvent.SteerKey> keys() {
		// Collects the key of each steer event fired since the last reset, in order.
		return fired(SteerVehicleEvent.class).stream().map(SteerVehicleEvent::getButton).collect(Collectors.toList());
	}

	@Test
	public void steerPacketsFireTheirKeysOncePerDelay() {
		// the fixture's config sets delay-steer-vehicle-event to 3
		channel(b).writeInbound(new PacketPlayInSteerVehicle(0, 1, true));
		// One packet with forward 1 and jump true yields both W and SPACE.
		assertTrue(keys().contains(SteerVehicleEvent.SteerKey.W) && keys().contains(SteerVehicleEvent.SteerKey.SPACE));
		// D has not fired yet, so this sideways packet fires it at once, while the two forward
		// packets right after are held back; W fires again only on the forward packet after those.
		channel(b).writeInbound(new PacketPlayInSteerVehicle(-1, 0, false));
		channel(b).writeInbound(new PacketPlayInSteerVehicle(0, 1, false));
		channel(b).writeInbound(new PacketPlayInSteerVehicle(0, 1, false));
		assertEquals(3, keys().size());
		assertEquals(SteerVehicleEvent.SteerKey.D, keys().get(2));
		channel(b).writeInbound(new PacketPlayInSteerVehicle(0, 1, false));
		assertEquals(SteerVehicleEvent.SteerKey.W, keys().get(3));
	}

	@Test
	public void sleepersWakeByTheirOwnPacketOnlyWithWakeUpEnabled() throws Exception {
		// Pattern 1 sleeps with wake-up enabled; reset then drops what the sleep itself sent and
		// fired, so the checks see only the results of the STOP_SLEEPING packet.
		parse(EffSleep.class, 1, 0, args(a, bed(20, 0, 0))).run(null);
		reset();
		channel(a).writeInbound(new PacketPlayInEntityAction(PacketPlayInEntityAction.EnumPlayerAction.STOP_SLEEPING));
		assertFalse(a.hasMetadata("BedAnimation"));
		assertFalse(world.getBlockAt(20, 64, 1).hasMetadata("BlockBedOccupied"));
		assertEquals(2, sent(b, PacketPlayOutAnimation.class).get(0).b);
		assertEquals(1, fired(PlayerBedLeaveEvent.class).size());

		// Pattern 0 sleeps without it, so the same packet leaves A in bed and changes nothing.
		parse(EffSleep.class, 0, 0, args(a, bed(20, 0, 0))).run(null);
		reset();
		channel(a).writeInbound(new PacketPlayInEntityAction(PacketPlayInEntityAction.EnumPlayerAction.STOP_SLEEPING));
		assertTrue(a.hasMetadata("BedAnimation"));
		assertTrue(sent(b).isEmpty());
		assertTrue(fired(PlayerBedLeaveEvent.class).isEmpty());

		// a player who joins later sees A spawn, then in bed
		CraftPlayer d = server.addPlayer("D", new Location(world, 2, 64, 2), 47);
		// One scheduler tick is needed before D gets the bed packet naming A and the head block at
		// x 20, z 1.
		server.getScheduler().tick();
		PacketPlayOutBed packet = sent(d, PacketPlayOutBed.class).get(0);
		assertEquals(a.getHandle().id, packet.a);
		assertEquals(20, packet.b.x);
		assertEquals(1, packet.b.z);
		// Clears the sleep so A is awake for other tests.
		a.removeMetadata("BedAnimation", plugin);
	}
}
