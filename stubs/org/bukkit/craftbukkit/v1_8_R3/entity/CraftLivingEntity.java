/* Stand-in for CraftBukkit 1.8 (v1_8_R3): an in-memory server that runs the plug-in. */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.Entity;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
	private boolean removeWhenFarAway = true;
	private int maximumNoDamageTicks = 20;
	private boolean customNameVisible;
	private double health = 20;

	public CraftLivingEntity(Entity entity, EntityType type) { super(entity, type); }

	@Override public boolean getRemoveWhenFarAway() { return removeWhenFarAway; }
	@Override public void setRemoveWhenFarAway(boolean remove) { removeWhenFarAway = remove; }
	@Override public int getMaximumNoDamageTicks() { return maximumNoDamageTicks; }
	@Override public void setMaximumNoDamageTicks(int ticks) { maximumNoDamageTicks = ticks; }
	@Override public boolean isCustomNameVisible() { return customNameVisible; }
	@Override public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }
	@Override public double getHealth() { return health; }
	/**
	 * No range check here, unlike CraftBukkit, which throws IllegalArgumentException for health
	 * below zero or above the maximum.
	 */
	@Override public void setHealth(double health) { this.health = health; }
}
