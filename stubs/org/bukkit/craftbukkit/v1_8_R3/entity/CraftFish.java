/* Stand-in for CraftBukkit 1.8 (v1_8_R3): an in-memory server that runs the plug-in. */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.Entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fish;

public class CraftFish extends CraftEntity implements Fish {
	private double biteChance;

	public CraftFish(Entity entity) { super(entity, EntityType.FISHING_HOOK); }

	@Override public double getBiteChance() { return biteChance; }
	@Override public void setBiteChance(double chance) { biteChance = chance; }
}
