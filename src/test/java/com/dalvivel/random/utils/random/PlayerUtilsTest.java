/*
 * Checks which players getPlayersInRadius returns around A's location in one world.
 */
package com.dalvivel.random.utils.random;

import static com.dalvivel.random.Host.*;
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.Test;

public class PlayerUtilsTest {

	@Test
	public void playersInRadiusLeaveOutTheFarAndOnRequestTheGivenPlayer() {
		Player far = server.addPlayer("Far", new Location(world, 0, 64, 1000), 47);
		Location center = a.getLocation();
		List<Player> near = Arrays.asList(PlayerUtils.getPlayersInRadius(a, center, world, false, 25));
		assertTrue(near.contains(a) && near.contains(b) && !near.contains(far));
		near = Arrays.asList(PlayerUtils.getPlayersInRadius(a, center, world, true, 25));
		assertTrue(!near.contains(a) && near.contains(b));
		// just outside the radius: B is 5 blocks away
		assertFalse(Arrays.asList(PlayerUtils.getPlayersInRadius(null, center, world, true, 24)).contains(b));
	}
}
