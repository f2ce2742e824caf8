/*
 * Defines a Bukkit event that carries a player and one of four resource pack statuses. callEvent
 * builds the event, dispatches it through the plugin manager and returns it.
 */
package com.dalvivel.random.utils.random;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ResourcePackStatusEvent extends Event {

    public enum ResourcePackStatus {
        SUCCESSFULLY_LOADED,
        DECLINED,
        FAILED_DOWNLOAD,
        ACCEPTED;
    }

    private static final HandlerList handlers = new HandlerList();

    private ResourcePackStatus status;
    private Player player;

    /**
     * valueOf needs the exact constant name, such as "DECLINED"; any other text throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    private ResourcePackStatusEvent(Player player, String status) {
        this.status = ResourcePackStatus.valueOf(status);
        this.player = player;
    }

    public static ResourcePackStatusEvent callEvent(Player player, String status) {
        ResourcePackStatusEvent event = new ResourcePackStatusEvent(player, status);
        // Listeners run during this call, so the returned event has already been handled.
        Bukkit.getServer().getPluginManager().callEvent(event);
        return event;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    /**
     * Bukkit looks up this static method by name to register listeners for the event.
     */
    public static HandlerList getHandlerList() {
        return handlers;
    }

    public ResourcePackStatus getStatus() {
        return status;
    }

    public Player getPlayer() {
        return player;
    }
}
