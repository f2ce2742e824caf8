/*
 * Enabling this Skript add-on registers each supported feature class found under features/, the
 * resource pack status event and two packet listeners. It then hooks a Netty handler into each
 * player's channel: players already online are hooked at once, joining ones through onJoin. The
 * handler runs every incoming or outgoing packet through the named functions in inListeners or
 * outListeners, in the maps' iteration order, and each function gets the packet the previous one
 * returned. A null result ends the chain, and the packet is then neither passed on to the server
 * nor written to the client. Other code can add listeners at any time through the static add
 * methods.
 */
package com.dalvivel.random;

import ch.njol.skript.Skript;
import ch.njol.skript.lang.util.SimpleEvent;
import ch.njol.util.Pair;

import com.dalvivel.random.lang.abstracts.Register;
import com.dalvivel.random.lang.annonations.Incomplete;
import com.dalvivel.random.lang.annonations.Supported;
import com.dalvivel.random.nms.ReflectedPlayer;
import com.dalvivel.random.nms.packets.Packet;
import com.dalvivel.random.utils.config.ConfigHandler;
import com.dalvivel.random.utils.events.NamedSoundEvent;
import com.dalvivel.random.utils.events.SteerVehicleEvent;
import com.dalvivel.random.utils.random.ResourcePackStatusEvent;
import com.dalvivel.random.utils.reflection.Reflect;
import com.dalvivel.random.utils.reflection.ReflectedField;
import com.dalvivel.random.utils.reflection.utils.ClassType;

import io.netty.channel.Channel;
import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPromise;

import java.io.File;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class RandomSK extends JavaPlugin implements Listener {

	/**
	 * The version in the server's CraftBukkit package, e.g. 1_8_R3.
	 */
	public static final String BUKKIT_VERSION = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3].substring(1);
	/**
	 * 1_8_R3 gives 1803.
	 */
	public static final int NMS_VERSION = Integer.parseInt(BUKKIT_VERSION.split("_")[0] + BUKKIT_VERSION.split("_")[1]) * 100
			+ Integer.parseInt(BUKKIT_VERSION.split("_R")[1]);
	/**
	 * True where the server reports each client's protocol version.
	 */
	public static final boolean SPIGOT_HACK = hasClientVersions();

	/**
	 * Uses slashes, as jar entry names do; featureClasses converts folder paths to the same form
	 * so one prefix test serves both.
	 */
	private static final String FEATURES = "com/dalvivel/random/features/";
	/**
	 * Keyed by name, so adding again under a name replaces the earlier function; a
	 * ConcurrentHashMap lets listeners be added while a handler iterates the values.
	 */
	private static final Map<String, Function<Pair<Player, Object>, Object>> inListeners = new ConcurrentHashMap<>();
	private static final Map<String, Function<Pair<Player, Object>, Object>> outListeners = new ConcurrentHashMap<>();
	/**
	 * Set at the start of onEnable; null before that.
	 */
	private static RandomSK plugin;

	private ConfigHandler config;

	public static RandomSK getPlugin() {
		return plugin;
	}

	/**
	 * The listener gets the player and each packet from them, and returns the packet to pass on;
	 * null drops it. A listener added again under the same name replaces the first.
	 */
	public static void addPacketInListener(String name, Function<Pair<Player, Object>, Object> listener) {
		inListeners.put(name, listener);
	}

	/**
	 * Like addPacketInListener, for the packets sent to the player.
	 */
	public static void addPacketOutListener(String name, Function<Pair<Player, Object>, Object> listener) {
		outListeners.put(name, listener);
	}

	@Override
	public void onEnable() {
		// Set first, so getPlugin already returns this while the features register below.
		plugin = this;
		config = new ConfigHandler(this);
		Skript.registerAddon(this);
		try {
			registerFeatures();
		} catch (Exception e) {
			// Any failure, such as a class that cannot load or a constructor that throws, aborts
			// enabling with the cause attached.
			throw new IllegalStateException("Could not register the features", e);
		}
		Skript.registerEvent("Resource Pack Status", SimpleEvent.class, ResourcePackStatusEvent.class, "resource pack status");
		Packet.onEnable();
		addPacketInListener("Resource Pack Status", pair -> {
			// Compared by simple name because the class lives in a version-specific package.
			if (pair.getValue().getClass().getSimpleName().equals("PacketPlayInResourcePackStatus")) {
				// Field b holds the status enum, and its constant name goes to the event; the
				// packet is returned unchanged in every case.
				ResourcePackStatusEvent.callEvent(pair.getKey(), new ReflectedField<Enum<?>>("b").apply(pair.getValue()).name());
			}
			return pair.getValue();
		});
		// Other packets pass unchanged. Because of the && short-circuit, callEvent runs only for
		// named sound packets, and such a packet is dropped only when its event was cancelled.
		addPacketOutListener("Named Sound", pair -> pair.getValue().getClass().getSimpleName().equals("PacketPlayOutNamedSoundEffect")
				&& NamedSoundEvent.callEvent(pair.getKey(), pair.getValue()).isCancelled() ? null : pair.getValue());
		// The delay is read from the config only when the steer event is enabled.
		if (config.isSteerEventEnabled()) {
			SteerVehicleEvent.init(config.getDelaySteerEvent());
		}
		getServer().getPluginManager().registerEvents(this, this);
		// Hooks players who were online before the plug-in enabled; later players come in through
		// onJoin.
		Bukkit.getOnlinePlayers().forEach(this::listenTo);
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		listenTo(event.getPlayer());
	}

	/**
	 * Runs the listeners on the packets of the player's channel.
	 */
	private void listenTo(Player player) {
		// Reaches the NMS connection by reflection, then its networkManager, then that object's
		// Netty channel.
		Object connection = Reflect.create(ReflectedPlayer.class, player).getPlayerConnection();
		Channel channel = new ReflectedField<Channel>("channel").apply(new ReflectedField<>("networkManager").apply(connection));
		// A handler already named after the plug-in means the channel is hooked, so a player
		// handled both by onJoin and by the loop in onEnable gets only one handler.
		if (channel.pipeline().get(getName()) != null) {
			return;
		}
		// Sitting before packet_handler means incoming packets reach the listeners before the
		// server handles them. Outgoing writes travel toward the pipeline's head, so they pass
		// this handler after leaving the server's handler.
		channel.pipeline().addBefore("packet_handler", getName(), new ChannelDuplexHandler() {
			@Override
			public void channelRead(ChannelHandlerContext ctx, Object packet) throws Exception {
				packet = callListeners(inListeners, player, packet);
				// Without the super call, a packet dropped by a listener never reaches the server.
				if (packet != null) {
					super.channelRead(ctx, packet);
				}
			}

			@Override
			public void write(ChannelHandlerContext ctx, Object packet, ChannelPromise promise) throws Exception {
				packet = callListeners(outListeners, player, packet);
				if (packet != null) {
					super.write(ctx, packet, promise);
				}
			}
		});
	}

	private static Object callListeners(Map<String, Function<Pair<Player, Object>, Object>> listeners, Player player, Object packet) {
		for (Function<Pair<Player, Object>, Object> listener : listeners.values()) {
			// Checked before each call, so after a listener returns null no later listener runs
			// and null is returned; with no listeners the packet comes back unchanged.
			if (packet == null) {
				break;
			}
			// The listener may replace the packet; the next one gets the replacement.
			packet = listener.apply(new Pair<>(player, packet));
		}
		return packet;
	}

	/**
	 * Registers each feature that this server supports.
	 */
	private void registerFeatures() throws Exception {
		for (Class<?> c : featureClasses()) {
			Supported range = c.getAnnotation(Supported.class);
			// Skips classes that are not Register, abstract classes, and classes whose @Supported
			// range excludes NMS_VERSION, where 0 means no bound; for example, from 1900 or to
			// 1802 both exclude 1803.
			if (!Register.class.isAssignableFrom(c) || Modifier.isAbstract(c.getModifiers())
					|| range != null && (range.from() != 0 && NMS_VERSION < range.from() || range.to() != 0 && NMS_VERSION > range.to())) {
				continue;
			}
			// Needs a no-argument constructor; the object must exist before the check below
			// because isSupported is an instance method.
			Register feature = (Register) c.getDeclaredConstructor().newInstance();
			if (!feature.isSupported()) {
				continue;
			}
			// @Incomplete features still register; only the warning depends on the config.
			if (c.isAnnotationPresent(Incomplete.class) && !config.shouldSuppressWarningWarnings()) {
				getLogger().warning(c.getSimpleName() + " is incomplete and may not work as expected");
			}
			feature.register();
			if (config.isDebug()) {
				getLogger().info("Registered " + c.getSimpleName());
			}
		}
	}

	/**
	 * The classes under features/ in the plug-in's jar or folder.
	 */
	private List<Class<?>> featureClasses() throws Exception {
		// The code source is the jar file or, when the plug-in runs from target/classes, that
		// folder.
		File source = new File(getClass().getProtectionDomain().getCodeSource().getLocation().toURI());
		List<String> names = new ArrayList<>();
		if (source.isDirectory()) {
			try (Stream<Path> files = Files.walk(source.toPath().resolve(FEATURES))) {
				// Relativizing against the root and swapping separators gives names like
				// com/dalvivel/random/features/X.class, the form jar entries already have.
				files.forEach(f -> names.add(source.toPath().relativize(f).toString().replace(File.separatorChar, '/')));
			}
		} else {
			try (JarFile jar = new JarFile(source)) {
				jar.stream().forEach(entry -> names.add(entry.getName()));
			}
		}
		// Sorting gives the same alphabetical registration order whether the classes come from a
		// folder or a jar.
		Collections.sort(names);
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names) {
			if (name.startsWith(FEATURES) && name.endsWith(".class")) {
				// Cuts the six characters of ".class" and turns slashes into dots; passing false
				// loads the class without running its static initializer yet.
				classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, getClass().getClassLoader()));
			}
		}
		return classes;
	}

	private static boolean hasClientVersions() {
		try {
			// The method exists only on servers that report client versions; when it is absent,
			// NoSuchMethodException makes the result false.
			ClassType.NMS.get("NetworkManager").getMethod("getVersion");
			return true;
		} catch (NoSuchMethodException e) {
			return false;
		}
	}
}
