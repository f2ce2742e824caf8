/*
 * Runs each effect once through parse and run with a null event, then checks the world, the entity
 * handles, the packets each player got through sent and the Bukkit events recorded by fired. setUp
 * calls reset before every test, and asserts such as the PUNCH packet read after the WAKEUP one
 * hold only if each sent call returns just what reached that player since the previous call or
 * reset.
 */
package com.dalvivel.random.features.effects;

import static com.dalvivel.random.Host.*;
import static org.junit.Assert.*;

import com.dalvivel.random.utils.enums.Animation;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.EnumDifficulty;
import net.minecraft.server.v1_8_R3.PacketPlayOutAnimation;
import net.minecraft.server.v1_8_R3.PacketPlayOutBed;
import net.minecraft.server.v1_8_R3.PacketPlayOutBlockAction;
import net.minecraft.server.v1_8_R3.PacketPlayOutCustomPayload;
import net.minecraft.server.v1_8_R3.PacketPlayOutRespawn;
import net.minecraft.server.v1_8_R3.WorldSettings;
import net.minecraft.server.v1_8_R3.WorldType;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.junit.Before;
import org.junit.Test;

public class EffectsTest {

	@Before
	public void setUp() {
		reset();
	}

	@Test
	public void animationReachesTheWatchersOrThePlayersAround() throws Exception {
		// Pattern 0 sends A's animation to the listed watchers only, so B gets it and A gets
		// nothing; WAKEUP is expected to go out as animation 2.
		parse(EffAnimation.class, 0, 0, args(Animation.WAKEUP, new Player[] {a}, new Player[] {b})).run(null);
		PacketPlayOutAnimation packet = sent(b, PacketPlayOutAnimation.class).get(0);
		assertEquals(a.getHandle().id, packet.a);
		assertEquals(2, packet.b);
		assertTrue(sent(a).isEmpty());
		// Pattern 1 sends to the players around A; the last number 1 leaves A out, while 0 on the
		// next run includes A, and PUNCH is expected as animation 0.
		parse(EffAnimation.class, 1, 1, args(Animation.PUNCH, a)).run(null);
		assertEquals(0, sent(b, PacketPlayOutAnimation.class).get(0).b);
		assertTrue(sent(a).isEmpty());
		parse(EffAnimation.class, 1, 0, args(Animation.PUNCH, a)).run(null);
		assertEquals(1, sent(a, PacketPlayOutAnimation.class).size());
		assertEquals(1, sent(b, PacketPlayOutAnimation.class).size());
		// a sleeper shows no wake up animation
		a.setMetadata("BedAnimation", new FixedMetadataValue(plugin, null));
		parse(EffAnimation.class, 1, 0, args(Animation.WAKEUP, a)).run(null);
		// Removed before the assert so a failure cannot leave A marked as in bed.
		a.removeMetadata("BedAnimation", plugin);
		assertTrue(sent(a).isEmpty() && sent(b).isEmpty());
	}

	@Test
	public void breakNaturallyLeavesAir() throws Exception {
		Block block = world.getBlockAt(30, 64, 0);
		block.setType(Material.STONE);
		parse(EffBreakNaturally.class, 0, 0, args(block)).run(null);
		assertEquals(Material.AIR, block.getType());
	}

	@Test
	public void chestAppearsOpenOrClosedToPlayersNearbyOrListed() throws Exception {
		Block chest = world.getBlockAt(0, 64, 5);
		chest.setType(Material.CHEST);
		// Pattern 0 with mark 1 opens the chest for the players around it, so both A and B get a
		// block action whose two data values are 1.
		parse(EffClientChest.class, 0, 1, args(chest)).run(null);
		PacketPlayOutBlockAction packet = sent(a, PacketPlayOutBlockAction.class).get(0);
		assertEquals(new BlockPosition(0, 64, 5), packet.a);
		assertSame(((CraftBlock) chest).getNMSBlock(), packet.d);
		assertEquals(1, packet.b);
		assertEquals(1, packet.c);
		assertEquals(1, sent(b, PacketPlayOutBlockAction.class).get(0).c);
		// Pattern 2 with mark 2 closes it for the listed B only, with data 0.
		parse(EffClientChest.class, 2, 2, args(chest, new Player[] {b})).run(null);
		assertTrue(sent(a).isEmpty());
		assertEquals(0, sent(b, PacketPlayOutBlockAction.class).get(0).c);
		// Once the block is no longer a chest the effect sends nothing.
		chest.setType(Material.STONE);
		parse(EffClientChest.class, 0, 1, args(chest)).run(null);
		assertTrue(sent(a).isEmpty() && sent(b).isEmpty());
	}

	@Test
	public void yawAndPitchChangeOnTheHandle() throws Exception {
		CraftEntity zombie = world.spawnEntity(a.getLocation(), EntityType.ZOMBIE);
		zombie.getHandle().yaw = 10;
		zombie.getHandle().pitch = 5;
		// Pattern 0 sets only the yaw and moves the old yaw 10 into lastYaw; pattern 1 below does
		// the same for pitch, leaving lastPitch at 5.
		parse(EffEntityYawPitch.class, 0, 0, args(zombie, 90)).run(null);
		assertEquals(90, zombie.getHandle().yaw, 0);
		assertEquals(5, zombie.getHandle().pitch, 0);
		assertEquals(10, zombie.getHandle().lastYaw, 0);
		parse(EffEntityYawPitch.class, 1, 0, args(zombie, 12.5)).run(null);
		assertEquals(12.5, zombie.getHandle().pitch, 0);
		assertEquals(90, zombie.getHandle().yaw, 0);
		assertEquals(5, zombie.getHandle().lastPitch, 0);
	}

	@Test
	public void skyChangesByARespawnPacket() throws Exception {
		// NETHER is expected as dimension -1 in the respawn packet, with normal difficulty, world
		// type and survival game mode.
		parse(EffEnvironment.class, 0, 0, args(new Player[] {a}, World.Environment.NETHER)).run(null);
		PacketPlayOutRespawn packet = sent(a, PacketPlayOutRespawn.class).get(0);
		assertEquals(-1, packet.a);
		assertEquals(EnumDifficulty.NORMAL, packet.b);
		assertSame(WorldType.NORMAL, packet.c);
		assertEquals(WorldSettings.EnumGamemode.SURVIVAL, packet.d);
	}

	@Test
	public void heldBookOpensOnlyForItsHolder() throws Exception {
		a.setItemInHand(new ItemStack(Material.WRITTEN_BOOK));
		parse(EffOpenBook.class, 0, 0, args((Object) new Player[] {a, b})).run(null);
		// A's hand is emptied before the asserts, so a failing assert does not leave the book in
		// it.
		a.setItemInHand(new ItemStack(Material.AIR));
		assertEquals("MC|BOpen", sent(a, PacketPlayOutCustomPayload.class).get(0).a);
		assertTrue(sent(b).isEmpty());
	}

	@Test
	public void forceRespawnRespawnsTheDead() throws Exception {
		a.setHealth(0);
		parse(EffRespawn.class, 0, 0, args((Object) new Player[] {a})).run(null);
		assertEquals(20, a.getHealth(), 0);
	}

	@Test
	public void sleepShowsTheBedToViewersAndWakeUpEndsIt() throws Exception {
		// bed(0, 10, 2) is expected to put its head at (0, 64, 9), the block every packet,
		// metadata key and event below refers to.
		Block foot = bed(0, 10, 2);
		Block head = world.getBlockAt(0, 64, 9);
		parse(EffSleep.class, 0, 0, args(a, foot)).run(null);
		PacketPlayOutBed bed = sent(b, PacketPlayOutBed.class).get(0);
		assertEquals(a.getHandle().id, bed.a);
		assertEquals(new BlockPosition(0, 64, 9), bed.b);
		assertTrue(a.hasMetadata("BedAnimation") && head.hasMetadata("BlockBedOccupied"));
		assertEquals(head, fired(PlayerBedEnterEvent.class).get(0).getBed());

		// Waking clears both metadata keys, shows B animation 2 and fires a bed-leave event for
		// the head block.
		parse(EffWakeUp.class, 0, 0, args((Object) new Player[] {a})).run(null);
		assertFalse(a.hasMetadata("BedAnimation") || head.hasMetadata("BlockBedOccupied"));
		assertEquals(2, sent(b, PacketPlayOutAnimation.class).get(0).b);
		assertEquals(head, fired(PlayerBedLeaveEvent.class).get(0).getBed());
		// awake: the bed-leave event names A's own block
		parse(EffWakeUp.class, 0, 0, args((Object) new Player[] {a})).run(null);
		assertEquals(a.getLocation().getBlock(), fired(PlayerBedLeaveEvent.class).get(1).getBed());

		reset();
		// (0, 64, 20) is not a bed, so A gets no BedAnimation and no packet or event goes out.
		parse(EffSleep.class, 0, 0, args(a, world.getBlockAt(0, 64, 20))).run(null);
		assertFalse(a.hasMetadata("BedAnimation"));
		assertTrue(sent(b).isEmpty() && fired(PlayerBedEnterEvent.class).isEmpty());
	}

	@Test
	public void headBlockIsFoundInEachDirection() {
		// Each row gives the expected head x and its z relative to 100 * d for direction d; for d
		// = 1 the head is at (39, 64, 100). Each bed gets its own z row so they do not touch.
		int[][] heads = {{40, 1}, {39, 0}, {40, -1}, {41, 0}};
		for (int d = 0; d < 4; d++) {
			Block foot = bed(40, 100 * d, d);
			Block head = world.getBlockAt(heads[d][0], 64, 100 * d + heads[d][1]);
			assertEquals(head, EffSleep.getHeadBlock(foot));
			assertEquals(head, EffSleep.getHeadBlock(head));
			// With the head's data set to 0 no head is expected next to the foot, so getHeadBlock
			// gives back the foot.
			head.setData((byte) 0);
			assertEquals(foot, EffSleep.getHeadBlock(foot));
		}
	}
}
