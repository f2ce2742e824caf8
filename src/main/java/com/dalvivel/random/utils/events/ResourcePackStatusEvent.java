/*
 * A Bukkit event that reports a player's resource pack status, built from the status name given as
 * a string. callEvent constructs the event, fires it synchronously through the plugin manager and
 * returns it.
 */
package com.dalvivel.random.utils.events;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ResourcePackStatusEvent extends Event {
	
	public enum ResourcePackStatus { SUCCESSFULLY_LOADED, DECLINED, FAILED_DOWNLOAD, ACCEPTED };
	
	private static final HandlerList handlers = new HandlerList();
	
	private ResourcePackStatus status;
	private Player player;
	
	private ResourcePackStatusEvent(Player player, String status) {
		// valueOf needs the exact constant name, such as DECLINED. Any other string, including one
		// in different case, throws IllegalArgumentException, and null throws
		// NullPointerException, so in either case no event is built or fired.
		this.status = ResourcePackStatus.valueOf(status);
		this.player = player;
	}
	
	public static ResourcePackStatusEvent callEvent(Player player, String status) {
		ResourcePackStatusEvent event = new ResourcePackStatusEvent(player, status);
		Bukkit.getServer().getPluginManager().callEvent(event);
		return event;
	}
	
	 public HandlerList getHandlers() { return handlers; }
	 public static HandlerList getHandlerList() {return handlers;}
	 public ResourcePackStatus getStatus() {return status;}
	 public Player getPlayer() {return player;}
}
