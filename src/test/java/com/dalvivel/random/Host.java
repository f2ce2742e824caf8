/*
 * Test fixture built once per JVM by the static initializer. It writes a config that turns on
 * debug and the steer vehicle event, creates the server, the world and players A and B, and copies
 * the RandomSK logger's messages into log. It then loads and enables the plug-in and records the
 * events its catch-all listener receives. Tests call reset before each case so they don't see
 * earlier packets or events, build elements with parse the way Skript would, and read the results
 * through sent and fired.
 */
package com.dalvivel.random;

import static org.junit.Assert.assertTrue;

import ch.njol.skript.Skript;
import ch.njol.skript.ScriptLoader;
import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.Literal;
import ch.njol.skript.lang.SkriptEvent;
import ch.njol.skript.lang.SkriptParser.ParseResult;
import ch.njol.skript.lang.SyntaxElement;
import ch.njol.skript.lang.SyntaxElementInfo;
import ch.njol.skript.lang.util.SimpleLiteral;
import ch.njol.util.Kleenean;

import io.netty.channel.embedded.EmbeddedChannel;

import java.io.File;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * The fixture the tests share: the stand-in server with a world and players A and B five blocks
 * apart, the plug-in loaded from its plugin.yml and enabled once, and Skript's part of running a
 * script line.
 */
public final class Host {

	public static final CraftServer server;
	public static final CraftWorld world;
	public static final CraftPlayer a, b;
	public static final RandomSK plugin;
	/**
	 * Copy-on-write lists let a test iterate them while new entries are being added.
	 */
	public static final List<String> log = new CopyOnWriteArrayList<>();
	private static final List<Event> events = new CopyOnWriteArrayList<>();
	private static final Logger logger = Logger.getLogger("RandomSK");

	static {
		try {
			File plugins = Files.createTempDirectory("plugins").toFile();
			// The config is written into plugins/RandomSK before the server exists, so the plug-in
			// reads these values when it enables.
			new File(plugins, "RandomSK").mkdirs();
			Files.write(new File(plugins, "RandomSK/config.yml").toPath(),
					Arrays.asList("config-version: 1.1", "debug: true", "steer-vehicle-event: true", "delay-steer-vehicle-event: 3"));
			server = new CraftServer(plugins);
			world = server.createWorld("world");
			a = server.addPlayer("A", new Location(world, 0, 64, 0), 47);
			b = server.addPlayer("B", new Location(world, 5, 64, 0), 47);
			// The handler is attached before loading, so messages logged while the plug-in
			// enables, such as the Registered lines, end up in log.
			logger.addHandler(new Handler() {
				@Override public void publish(LogRecord record) { log.add(record.getMessage()); }
				@Override public void flush() {}
				@Override public void close() {}
			});
			// The cast holds only if the plugin.yml main class is RandomSK.
			plugin = (RandomSK) server.getPluginManager().loadPlugin(new File("target/classes"));
			server.getPluginManager().enablePlugin(plugin);
			server.getPluginManager().registerEvents(new Listener() {
				@EventHandler
				public void on(Event e) { events.add(e); }
			}, plugin);
		} catch (Exception e) {
			// A setup failure makes the class unusable: the first use fails with this cause, and
			// later uses fail with NoClassDefFoundError.
			throw new ExceptionInInitializerError(e);
		}
	}

	/** Empties both players' channels and the events seen. */
	public static void reset() {
		// Called only to drain the outbound queues; the returned packets are discarded.
		sent(a);
		sent(b);
		events.clear();
	}

	/** A bed at (x, 64, z): its foot has the direction's data, its head that data plus 8. */
	public static Block bed(int x, int z, int direction) {
		Block foot = world.getBlockAt(x, 64, z);
		// direction picks the head's side: 0 south, 1 west, 2 north, 3 east; any other value
		// throws ArrayIndexOutOfBoundsException.
		Block head = foot.getRelative(new BlockFace[] {BlockFace.SOUTH, BlockFace.WEST, BlockFace.NORTH, BlockFace.EAST}[direction]);
		foot.setType(Material.BED_BLOCK);
		foot.setData((byte) direction);
		head.setType(Material.BED_BLOCK);
		// For example, direction 2 gives foot data 2 and, one block north, head data 10.
		head.setData((byte) (direction + 8));
		return foot;
	}

	public static SyntaxElementInfo info(Class<?> c) {
		// Searches effects, conditions, expressions and events in that order and fails the test if
		// the class is in none of them.
		return Stream.of(Skript.getEffects(), Skript.getConditions(), Skript.getExpressions(), Skript.getEvents())
				.flatMap(List::stream).filter(i -> i.c == c).findFirst().orElseThrow(() -> new AssertionError(c + " is not registered"));
	}

	/**
	 * Skript's part: the registered element of that class, given its arguments as literals, the
	 * matched pattern and the parse mark, in a trigger of the events; null where init refuses.
	 */
	@SafeVarargs
	public static <E> E parse(Class<E> c, int pattern, int mark, Object[] args, Class<? extends Event>... in) throws Exception {
		// Fails early on a pattern index the class lacks, such as 1 for a class with one pattern.
		assertTrue(pattern < info(c).patterns.length);
		// Sets the events of the trigger; RandomExpression.init checks them through
		// isCurrentEvent.
		ScriptLoader.setCurrentEvent("test", in);
		Expression<?>[] literals = new Literal<?>[args.length];
		for (int i = 0; i < args.length; i++) {
			// Each argument becomes a literal, so the element can read it without an event.
			literals[i] = literal(args[i]);
		}
		E element = c.getDeclaredConstructor().newInstance();
		// SkriptEvent.init takes literals and no Kleenean; the array was created as Literal[], so
		// this cast holds.
		boolean ok = element instanceof SkriptEvent ? ((SkriptEvent) element).init((Literal<?>[]) literals, pattern, new ParseResult(mark))
				: ((SyntaxElement) element).init(literals, pattern, Kleenean.FALSE, new ParseResult(mark));
		// Null lets a test assert a refusal, for example an @Events expression parsed in another
		// event.
		return ok ? element : null;
	}

	public static Object[] args(Object... args) {
		return args;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Literal<?> literal(Object value) {
		Object array = value;
		// A single value is wrapped in a one-element array of its runtime class, and an array is
		// used as it is. Either way the component type becomes the literal's type, so a
		// CraftPlayer gives a literal of type CraftPlayer, which Expressions still finds as a
		// Player.
		if (!value.getClass().isArray()) {
			array = Array.newInstance(value.getClass(), 1);
			Array.set(array, 0, value);
		}
		// The true argument makes several values an and-list.
		return new SimpleLiteral((Object[]) array, array.getClass().getComponentType(), true);
	}

	public static EmbeddedChannel channel(Player p) {
		return ((CraftPlayer) p).getHandle().playerConnection.networkManager.channel;
	}

	/** The packets that reached the player's client since the last look. */
	public static List<Object> sent(Player p) {
		List<Object> packets = new ArrayList<>();
		// readOutbound removes each packet as it reads it and gives null once the queue is empty,
		// so a later call sees only newer packets.
		for (Object packet; (packet = channel(p).readOutbound()) != null; ) {
			packets.add(packet);
		}
		return packets;
	}

	@SuppressWarnings("unchecked")
	public static <T> List<T> sent(Player p, Class<T> type) {
		// Drains every packet but keeps only those of the type; the rest are lost.
		return (List<T>) sent(p).stream().filter(type::isInstance).collect(Collectors.toList());
	}

	@SuppressWarnings("unchecked")
	public static <T extends Event> List<T> fired(Class<T> type) {
		// Unlike sent, this does not clear the recorded events; only reset does.
		return (List<T>) events.stream().filter(type::isInstance).collect(Collectors.toList());
	}
}
