/* Stand-in for the Bukkit API of a Minecraft 1.8 server: only what the plug-in and its host use. */
package org.bukkit.entity;

public interface LivingEntity extends Entity {
	boolean getRemoveWhenFarAway();
	void setRemoveWhenFarAway(boolean remove);
	int getMaximumNoDamageTicks();
	void setMaximumNoDamageTicks(int ticks);
	boolean isCustomNameVisible();
	void setCustomNameVisible(boolean visible);
	double getHealth();
	void setHealth(double health);
}
