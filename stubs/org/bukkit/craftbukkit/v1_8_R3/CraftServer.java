/* Stand-in for CraftBukkit 1.8 (v1_8_R3): an in-memory server that runs the plug-in. */
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class CraftServer implements Server {
	private final PluginManager pluginManager;
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final List<World> worlds = new CopyOnWriteArrayList<>();
	private final List<CraftPlayer> players = new CopyOnWriteArrayList<>();
	private final List<Recipe> recipes = new ArrayList<>();

	/** A server whose plug-ins keep their data under the given folder. */
	public CraftServer(File pluginsFolder) {
		pluginManager = new PluginManager(this, pluginsFolder);
		Bukkit.setServer(this);
	}

	public CraftWorld createWorld(String name) {
		CraftWorld world = new CraftWorld(name);
		worlds.add(world);
		return world;
	}

	/** A client joins at the location: the join event fires, then the players in that world see each other spawn. */
	public CraftPlayer addPlayer(String name, Location at, int protocolVersion) {
		CraftWorld world = (CraftWorld) at.getWorld();
		CraftPlayer player = new CraftPlayer(new EntityPlayer(world.getHandle(), protocolVersion), name);
		player.teleport(at);
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player, name + " joined the game"));
		for (Player other : world.getPlayers()) {
			if (other != player) {
				EntityPlayer handle = ((CraftPlayer) other).getHandle();
				handle.playerConnection.sendPacket(new PacketPlayOutNamedEntitySpawn(player.getHandle()));
				player.getHandle().playerConnection.sendPacket(new PacketPlayOutNamedEntitySpawn(handle));
			}
		}
		return player;
	}

	@Override public PluginManager getPluginManager() { return pluginManager; }
	@Override public BukkitScheduler getScheduler() { return scheduler; }
	@Override public List<World> getWorlds() { return worlds; }
	/**
	 * The stub hands out its own modifiable player list, unlike CraftBukkit, which returns an
	 * unmodifiable view of the online players.
	 */
	@Override public Collection<? extends Player> getOnlinePlayers() { return players; }
	/**
	 * Fixed at 10 here, unlike CraftBukkit, which reports the view distance set in the server's
	 * configuration.
	 */
	@Override public int getViewDistance() { return 10; }
	@Override public boolean addRecipe(Recipe recipe) { return recipes.add(recipe); }
	@Override public Iterator<Recipe> recipeIterator() { return new ArrayList<>(recipes).iterator(); }
	/** The stand-in has no built-in recipes, so only the added ones go. */
	@Override public void resetRecipes() { recipes.clear(); }

	@Override
	public Player getPlayer(UUID id) {
		for (Player p : players)
			if (p.getUniqueId().equals(id)) return p;
		return null;
	}
}
