/* Stand-in for the Bukkit API of a Minecraft 1.8 server: only what the plug-in and its host use. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.Metadatable;

public interface Entity extends Metadatable {
	Location getLocation();
	World getWorld();
	UUID getUniqueId();
	EntityType getType();
	boolean isOnGround();
	boolean teleport(Location location);
}
