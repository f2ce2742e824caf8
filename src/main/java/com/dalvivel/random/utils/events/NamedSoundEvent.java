/*
 * Turns a sound packet object into a cancellable Bukkit event. The constructor reads the sound
 * name, coordinates, volume and pitch from the packet's fields by reflection, and callEvent builds
 * the event and fires it through the plugin manager. The setters write each change into the cached
 * copy and straight back into the same packet object, so listeners edit the packet the caller
 * holds. Cancellation is only recorded here; the caller reads isCancelled on the event that
 * callEvent returns.
 */
package com.dalvivel.random.utils.events;

import com.dalvivel.random.utils.reflection.ReflectedField;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class NamedSoundEvent extends Event implements Cancellable {
	
	private static final HandlerList handlers = new HandlerList();
	
	private final Object packet;
	
	private Player player;
	private String sound;
	private Location loc;
	private float volume;
	private int pitch;
	
	private boolean cancelled = false;
	
	/**
	 * These handles are static and shared by every event. Each one resolves its field from the
	 * class of the first packet it is applied to, and keeps that Field for all later packets.
	 */
	private static final ReflectedField<String> soundName = new ReflectedField<String>("a");
	private static final ReflectedField<Integer> xField = new ReflectedField<Integer>("b");
	private static final ReflectedField<Integer> yField = new ReflectedField<Integer>("c");
	private static final ReflectedField<Integer> zField = new ReflectedField<Integer>("d");
	private static final ReflectedField<Float> volumeField = new ReflectedField<Float>("e");
	private static final ReflectedField<Integer> pitchField = new ReflectedField<Integer>("f");
	
	private NamedSoundEvent(Player player, Object packet) {
		this.player = player;
		this.packet = packet;
		
		sound = soundName.apply(packet);
		volume = volumeField.apply(packet);
		pitch = pitchField.apply(packet);
		
		// Each raw coordinate is divided by 8 using integer division, which truncates toward zero:
		// 20 gives 2, and -20 gives -2, not -3.
		int x = xField.apply(packet) / 8;
		int y = yField.apply(packet) / 8;
		int z = zField.apply(packet) / 8;
		
		// The location uses the player's current world, because none of the fields read here carry
		// a world.
		loc = new Location(player.getWorld(), x, y, z);
	}
	
	/**
	 * Bukkit runs listeners synchronously, so by the time this returns, every listener has run and
	 * may have edited the packet or set cancellation.
	 */
	public static NamedSoundEvent callEvent(Player player, Object packet) {
		NamedSoundEvent event = new NamedSoundEvent(player, packet);
		Bukkit.getServer().getPluginManager().callEvent(event);
		return event;
	}
	
	 public HandlerList getHandlers() {
	        return handlers;
	    }
	 
	 public static HandlerList getHandlerList() {
	        return handlers;
	    }
	 
	 public Player getPlayer() {
		 return player;
	 }
	 
	 public Location getLoc() {
		return loc;
	}
	 
	 public String getSound() {
		return sound;
	}
	 
	 public void setSound(String sound) {
		if (validSoundName(sound)) {
			this.sound = sound;
			// The cached value and the packet field both change, so getSound matches what the
			// packet will carry.
			soundName.set(packet, sound);
		}
	}
	 
	 private boolean validSoundName(String sound) {
		return true;
	}
	 
	public float getVolume() {
		return volume;
	}
	
	public void setVolume(float volume) {
		this.volume = volume;
		volumeField.set(packet, volume);
	}
	
	public int getPitch() {
		return pitch;
	}
	
	public void setPitch(int pitch) {
		this.pitch = pitch;
		pitchField.set(packet, pitch);
	}
	
	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean b) {
		cancelled = b;
	}
	
	public Object getPacket() {
		return packet;
	}
}
