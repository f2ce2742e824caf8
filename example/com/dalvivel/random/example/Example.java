/*
 * Sets up a server with a world and the players Alice and Bob, loads and enables the plug-in from
 * target/classes, and adds a listener that prints bed enter and leave events. It then places a
 * bed, runs two effects through run, and finally drains Bob's outbound channel and prints each
 * packet with its declared fields. run does Skript's part by matching the line exactly against the
 * registered effect patterns, so the plug-in must be enabled first, since enabling registers the
 * effects. Bob's queue is emptied beforehand, so only packets caused by the two effects are
 * printed.
 */
package com.dalvivel.random.example;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.Effect;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser.ParseResult;
import ch.njol.skript.lang.SyntaxElementInfo;
import ch.njol.skript.lang.util.SimpleLiteral;
import ch.njol.util.Kleenean;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.plugin.Plugin;

/**
 * Starts the stand-in server of stubs/ with a world and two players, loads the plug-in from its
 * plugin.yml and enables it, then does Skript's part for two script lines and prints what reached
 * the other player's client.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(Files.createTempDirectory("plugins").toFile());
		CraftWorld world = server.createWorld("world");
		CraftPlayer alice = server.addPlayer("Alice", new Location(world, 0, 64, 0), 47);
		CraftPlayer bob = server.addPlayer("Bob", new Location(world, 4, 64, 0), 47);
		Plugin plugin = server.getPluginManager().loadPlugin(new File("target/classes"));
		server.getPluginManager().enablePlugin(plugin);
		server.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onEnter(PlayerBedEnterEvent e) { System.out.println("event: " + e.getPlayer().getName() + " enters the bed"); }

			@EventHandler
			public void onLeave(PlayerBedLeaveEvent e) { System.out.println("event: " + e.getPlayer().getName() + " leaves the bed"); }
		}, plugin);
		// Drops the packets queued for Bob while he joined and the plug-in enabled, so the
		// printing loop shows only what the two script lines caused.
		bob.getHandle().playerConnection.networkManager.channel.outboundMessages().clear();

		// A bed whose foot is at (1, 64, 0) and head, to the south, at (1, 64, 1).
		Block foot = world.getBlockAt(1, 64, 0);
		foot.setType(Material.BED_BLOCK);
		Block head = world.getBlockAt(1, 64, 1);
		head.setType(Material.BED_BLOCK);
		// The foot keeps data 0, the south direction, and the head gets that data plus 8, as
		// Host.bed builds a bed with direction 0.
		head.setData((byte) 8);

		// The true argument makes each literal an and-list; each holds one value, so getSingle
		// gives Alice and the foot block.
		run("make %player% sleep at %block%", new SimpleLiteral<>(new Player[] {alice}, Player.class, true),
				new SimpleLiteral<>(new Block[] {foot}, Block.class, true));
		run("wake up %players%", new SimpleLiteral<>(new Player[] {alice}, Player.class, true));

		Object packet;
		// readOutbound returns null once the channel's queue is empty, which ends the loop.
		while ((packet = bob.getHandle().playerConnection.networkManager.channel.readOutbound()) != null) {
			StringBuilder fields = new StringBuilder();
			for (Field f : packet.getClass().getDeclaredFields()) {
				f.setAccessible(true);
				Object value = f.get(packet);
				// Array fields go through Arrays.toString so their elements print, not the array's
				// identity.
				fields.append(' ').append(f.getName()).append('=').append(value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
			}
			System.out.println("Bob received " + packet.getClass().getSimpleName() + fields);
		}
	}

	/**
	 * Skript's part for one line: the registered effect whose pattern it matches, given its
	 * arguments, then run.
	 */
	private static void run(String line, Expression<?>... arguments) throws Exception {
		for (SyntaxElementInfo info : Skript.getEffects()) {
			// The line must equal a pattern exactly, placeholders included; indexOf gives the
			// pattern index that init receives, or -1 when no pattern matches.
			int pattern = Arrays.asList(info.patterns).indexOf(line);
			if (pattern >= 0) {
				Effect effect = (Effect) info.c.getDeclaredConstructor().newInstance();
				// ParseResult(0) gives the parse mark 0, and Kleenean.FALSE marks the line as not
				// delayed.
				effect.init(arguments, pattern, Kleenean.FALSE, new ParseResult(0));
				System.out.println("run: " + line);
				// No event is passed, so the effect can only read its literals, which need none.
				effect.run(null);
				return;
			}
		}
		// Reached when no registered effect has exactly this text, for instance when the line has
		// a typo or the feature was skipped because this server does not support it.
		throw new IllegalArgumentException("No effect has the pattern " + line);
	}
}
