/*
 * Drives the fishing expressions and event through one PlayerFishEvent whose hook and caught item
 * are read back; JUnit makes a new instance per test, so each test gets its own hook, item and
 * event.
 */
package com.dalvivel.random.features.fishing;

import static com.dalvivel.random.Host.*;
import static org.junit.Assert.*;

import ch.njol.skript.classes.Changer.ChangeMode;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fish;
import org.bukkit.entity.Item;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerFishEvent.State;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class FishingTest {

	private final Fish hook = (Fish) world.spawnEntity(a.getLocation(), EntityType.FISHING_HOOK);
	private final Item caught = world.dropItem(a.getLocation(), new ItemStack(Material.IRON_INGOT));
	private final PlayerFishEvent event = new PlayerFishEvent(a, caught, hook, State.CAUGHT_FISH);

	@Test
	public void biteChanceIsReadAddedRemovedAndSet() throws Exception {
		hook.setBiteChance(0.2);
		ExprBiteChance chance = parse(ExprBiteChance.class, 0, 0, args(), PlayerFishEvent.class);
		assertEquals(0.2, chance.getSingle(event).doubleValue(), 0);
		// ADD and REMOVE shift the chance from 0.2 to 0.3 and then to 0.1, compared with a small
		// tolerance since these sums are not exact in binary floating point.
		chance.change(event, new Object[] {0.1}, ChangeMode.ADD);
		assertEquals(0.3, hook.getBiteChance(), 1e-9);
		chance.change(event, new Object[] {0.2}, ChangeMode.REMOVE);
		assertEquals(0.1, hook.getBiteChance(), 1e-9);
		chance.change(event, new Object[] {0.5}, ChangeMode.SET);
		assertEquals(0.5, hook.getBiteChance(), 0);
	}

	@Test
	public void catchHookAndStateComeFromTheEvent() throws Exception {
		ExprCatch catchExpr = parse(ExprCatch.class, 1, 0, args(), PlayerFishEvent.class);
		assertEquals(caught, catchExpr.getSingle(event));
		assertArrayEquals(new Class<?>[] {ItemStack.class}, catchExpr.acceptChange(ChangeMode.SET));
		// Setting the catch to an ItemStack replaces the stack held by the caught item entity.
		catchExpr.change(event, new Object[] {new ItemStack(Material.DIAMOND)}, ChangeMode.SET);
		assertEquals(Material.DIAMOND, caught.getItemStack().getType());
		assertEquals(hook, parse(ExprHook.class, 0, 0, args(), PlayerFishEvent.class).getSingle(event));
		assertEquals(State.CAUGHT_FISH, parse(ExprState.class, 1, 0, args(), PlayerFishEvent.class).getSingle(event));
	}

	@Test
	public void fishingStateEventMatchesItsStateOnly() throws Exception {
		EventFishingState on = parse(EventFishingState.class, 0, 0, args(State.CAUGHT_FISH));
		assertArrayEquals(new Class<?>[] {PlayerFishEvent.class}, info(EventFishingState.class).events);
		assertTrue(on.check(event));
		// A FISHING event, here with no caught entity, does not match a trigger for CAUGHT_FISH.
		assertFalse(on.check(new PlayerFishEvent(a, null, hook, State.FISHING)));
	}
}
