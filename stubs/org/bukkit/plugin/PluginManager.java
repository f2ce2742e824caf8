/* Stand-in for the Bukkit API of a Minecraft 1.8 server: only what the plug-in and its host use. */
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URLClassLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/** Loads a plug-in from the plugin.yml of its jar or folder, enables it, and calls the event handlers. */
public class PluginManager {
	private final Server server;
	private final File pluginsFolder;
	private final List<Object[]> handlers = new CopyOnWriteArrayList<>();

	public PluginManager(Server server, File pluginsFolder) {
		this.server = server;
		this.pluginsFolder = pluginsFolder;
	}

	public Plugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new java.net.URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		String name = (String) description.get("name");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(server, name, new File(pluginsFolder, name));
		return plugin;
	}

	public void enablePlugin(Plugin plugin) { ((JavaPlugin) plugin).setEnabled(true); }

	/**
	 * The plugin argument is ignored here, whereas Bukkit throws if that plug-in is not enabled.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getDeclaredMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
				m.setAccessible(true);
				handlers.add(new Object[] {listener, m});
			}
		}
	}

	public void callEvent(Event event) {
		for (Object[] handler : handlers) {
			Method m = (Method) handler[1];
			if (m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(handler[0], event);
				} catch (ReflectiveOperationException e) {
					// A failing handler ends the dispatch with an IllegalStateException, unlike
					// Bukkit, which logs it and goes on.
					throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + m, e);
				}
			}
		}
	}
}
