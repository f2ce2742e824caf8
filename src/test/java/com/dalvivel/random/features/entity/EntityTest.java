/*
 * Exercises the entity effects, conditions and expressions through parse, reading results with
 * check, getSingle and getArray and writing them with change.
 */
package com.dalvivel.random.features.entity;

import static com.dalvivel.random.Host.*;
import static org.junit.Assert.*;

import ch.njol.skript.Skript;
import ch.njol.skript.classes.Changer.ChangeMode;
import ch.njol.skript.util.Timespan;

import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class EntityTest {

	@Test
	public void despawnWhenFarAwayIsSetOnLivingEntitiesOnly() throws Exception {
		LivingEntity zombie = (LivingEntity) world.spawnEntity(a.getLocation(), EntityType.ZOMBIE);
		// Pattern 1 turns despawning when far away off and pattern 0 turns it on.
		parse(EffRemoveWhenFarAway.class, 1, 0, args(zombie)).run(null);
		assertFalse(zombie.getRemoveWhenFarAway());
		parse(EffRemoveWhenFarAway.class, 0, 0, args(zombie)).run(null);
		assertTrue(zombie.getRemoveWhenFarAway());
		// A dropped item is not a LivingEntity; this passes as long as run does not throw.
		parse(EffRemoveWhenFarAway.class, 0, 0, args(world.dropItem(a.getLocation(), new ItemStack(Material.STONE)))).run(null);
	}

	@Test
	public void onGroundAndItsNegation() throws Exception {
		assertTrue(parse(CondIsOnGround.class, 0, 0, args(a)).check(null));
		assertFalse(parse(CondIsOnGround.class, 1, 0, args(a)).check(null));
		a.getHandle().onGround = false;
		assertFalse(parse(CondIsOnGround.class, 0, 0, args(a)).check(null));
		assertTrue(parse(CondIsOnGround.class, 1, 0, args(a)).check(null));
		// Restored so later checks on A see it on the ground again.
		a.getHandle().onGround = true;
	}

	@Test
	public void chatRecipientsAreReadAndChangedOnlyInAChatEvent() throws Exception {
		AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(false, a, "hi", new HashSet<>(Arrays.asList(a, b)));
		// Parsing with AsyncPlayerChatEvent as the current event is what allows the expression;
		// getArray then reads the event's recipient set.
		ExprChatRecipients recipients = parse(ExprChatRecipients.class, 0, 0, args(), AsyncPlayerChatEvent.class);
		assertFalse(recipients.isSingle());
		assertEquals(new HashSet<>(Arrays.asList(a, b)), new HashSet<>(Arrays.asList(recipients.getArray(chat))));
		assertArrayEquals(new Class<?>[] {Player[].class}, recipients.acceptChange(ChangeMode.SET));
		recipients.change(chat, new Object[] {a}, ChangeMode.SET);
		assertEquals(new HashSet<>(Arrays.asList(a)), chat.getRecipients());
		// ADD B then REMOVE A turns {A} into {B}; DELETE below takes no values and empties the
		// set.
		recipients.change(chat, new Object[] {b}, ChangeMode.ADD);
		recipients.change(chat, new Object[] {a}, ChangeMode.REMOVE);
		assertEquals(new HashSet<>(Arrays.asList(b)), chat.getRecipients());
		recipients.change(chat, null, ChangeMode.DELETE);
		assertTrue(chat.getRecipients().isEmpty());
		assertNull(recipients.acceptChange(ChangeMode.RESET));

		// Cleared first so the assert below sees only the error from this parse, which fails
		// because a join event has no chat recipients.
		Skript.lastError = null;
		assertNull(parse(ExprChatRecipients.class, 0, 0, args(), PlayerJoinEvent.class));
		assertNotNull(Skript.lastError);
	}

	@Test
	public void uuidLeadsToItsEntityAndBack() throws Exception {
		String uuid = parse(ExprEntityUUID.class, 0, 0, args(b)).getSingle(null);
		assertEquals(b.getUniqueId().toString(), uuid);
		assertEquals(b, parse(ExprUUIDToEntity.class, 0, 0, args(uuid)).getSingle(null));
		// An unknown UUID, a string that is not a UUID and an empty input all give null instead of
		// throwing.
		assertNull(parse(ExprUUIDToEntity.class, 0, 0, args(UUID.randomUUID().toString())).getSingle(null));
		assertNull(parse(ExprUUIDToEntity.class, 0, 0, args("not a uuid")).getSingle(null));
		assertNull(parse(ExprUUIDToEntity.class, 0, 0, args((Object) new String[0])).getSingle(null));
	}

	@Test
	public void damageDelayAndNameVisibilityAreReadAndSet() throws Exception {
		Entity zombie = world.spawnEntity(a.getLocation(), EntityType.ZOMBIE);
		ExprMaxDamageTicks delay = parse(ExprMaxDamageTicks.class, 1, 0, args(zombie));
		// Pattern 1 reads the zombie's default of 20 ticks; setting a Timespan of 2000
		// milliseconds, two seconds at 20 ticks each, stores 40.
		assertEquals(20, delay.getSingle(null).getTicks());
		delay.change(null, new Object[] {new Timespan(2000)}, ChangeMode.SET);
		assertEquals(40, ((LivingEntity) zombie).getMaximumNoDamageTicks());
		ExprNameVisibility visible = parse(ExprNameVisibility.class, 0, 0, args(zombie));
		// A freshly spawned zombie's name is hidden, so false comes first.
		assertFalse(visible.getSingle(null));
		visible.change(null, new Object[] {true}, ChangeMode.SET);
		assertTrue(visible.getSingle(null));
	}

	@Test
	public void versionIsTheClientsProtocolNumber() throws Exception {
		// The last argument is the client's protocol number, which pattern 1 of the expression
		// returns.
		Player old = server.addPlayer("Old", a.getLocation(), 5);
		assertEquals(5, parse(ExprPlayerVersion.class, 1, 0, args(old)).getSingle(null));
	}
}
