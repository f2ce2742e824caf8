/* Stand-in for the Bukkit API of a Minecraft 1.8 server: only what the plug-in and its host use. */
package org.bukkit;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	PluginManager getPluginManager();
	BukkitScheduler getScheduler();
	Player getPlayer(UUID id);
	List<World> getWorlds();
	Collection<? extends Player> getOnlinePlayers();
	int getViewDistance();
	boolean addRecipe(Recipe recipe);
	Iterator<Recipe> recipeIterator();
	void resetRecipes();
}
