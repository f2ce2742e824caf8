/* Stand-in for the Bukkit API of a Minecraft 1.8 server: only what the plug-in and its host use. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/** Runs tasks on the main thread: the host calls tick() once a server tick. */
public class BukkitScheduler {
	private final Map<Runnable, Long> pending = new LinkedHashMap<>();
	private long currentTick;

	public synchronized int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		pending.put(task, currentTick + Math.max(delay, 1));
		return pending.size();
	}

	public void tick() {
		List<Runnable> run = new ArrayList<>();
		synchronized (this) {
			currentTick++;
			pending.entrySet().removeIf(task -> task.getValue() <= currentTick && run.add(task.getKey()));
		}
		run.forEach(Runnable::run);
	}
}
