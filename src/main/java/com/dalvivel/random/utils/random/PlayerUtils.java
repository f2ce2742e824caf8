package com.dalvivel.random.utils.random;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class PlayerUtils {

	/**
	 * The players of the world within the radius of the center; with excludeSelf, all but the given
	 * player, which may be null.
	 */
	public static Player[] getPlayersInRadius(Player player, Location center, World world, boolean excludeSelf, int squaredRadius) {
		List<Player> players = new ArrayList<>();
		for (Player p : world.getPlayers()) {
			if (!(excludeSelf && p.equals(player)) && p.getLocation().distanceSquared(center) <= squaredRadius) {
				players.add(p);
			}
		}
		return players.toArray(new Player[0]);
	}
}
