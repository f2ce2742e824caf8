/*
 * Checks the reflection helpers on a server block and on the small Holder class, including lookups
 * that fail.
 */
package com.dalvivel.random.utils.reflection;

import static org.junit.Assert.*;

import com.dalvivel.random.Host;
import com.dalvivel.random.nms.ReflectedBlock;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.junit.Test;

public class ReflectionTest {

	static class Holder {
		Object value = "first";
	}

	@Test
	public void blockIdIsTheServerBlocksId() {
		Block stone = Host.world.getBlockAt(3, 70, 3);
		stone.setType(Material.STONE);
		Object handle = ((org.bukkit.craftbukkit.v1_8_R3.block.CraftBlock) stone).getNMSBlock();
		int id = net.minecraft.server.v1_8_R3.Block.getId((net.minecraft.server.v1_8_R3.Block) handle);
		// The reflected id must match the one the server's own Block.getId gives for stone.
		assertEquals(Integer.valueOf(id), Reflect.create(ReflectedBlock.class, stone).getId());
	}

	@Test
	public void fieldSetWithNoValueWritesNullAndLaterAppliesRead() {
		Holder holder = new Holder();
		ReflectedField<Object> value = new ReflectedField<>("value");
		// set with no value writes null, and apply reads the field again on each call, so it sees
		// the later "second".
		value.set(holder);
		assertNull(holder.value);
		holder.value = "second";
		assertEquals("second", value.apply(holder));
	}

	@Test
	public void failedLookupsGiveNull() {
		assertNull(new ReflectedField<>("missing").apply(new Holder()));
		assertNull(new ReflectedMethod<>("missing").apply(new Holder()));
		// Holder has only its implicit no-argument constructor, so a lookup by a Thread parameter
		// finds none.
		assertNull(new ReflectedConstructor(Holder.class, Thread.class).get());
	}
}
