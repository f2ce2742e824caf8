/*
 * Checks the has-metadata condition by key: the first number passed to parse picks the pattern,
 * and pattern 1 gives the opposite result of pattern 0 for the same holder and key.
 */
package com.dalvivel.random.features.conditions;

import static com.dalvivel.random.Host.*;
import static org.junit.Assert.*;

import org.bukkit.metadata.FixedMetadataValue;
import org.junit.Test;

public class CondHasMetadataTest {

	@Test
	public void metadataIsFoundByKeyInBothPatterns() throws Exception {
		a.setMetadata("x", new FixedMetadataValue(plugin, 1));
		assertTrue(parse(CondHasMetadata.class, 0, 0, args(a, "x")).check(null));
		assertFalse(parse(CondHasMetadata.class, 1, 0, args(a, "x")).check(null));
		assertFalse(parse(CondHasMetadata.class, 0, 0, args(a, "y")).check(null));
		assertTrue(parse(CondHasMetadata.class, 1, 0, args(a, "y")).check(null));
		// Removed before the block case so A carries no metadata into other tests.
		a.removeMetadata("x", plugin);
		assertFalse(parse(CondHasMetadata.class, 0, 0, args(world.getBlockAt(50, 64, 50), "x")).check(null));
	}
}
