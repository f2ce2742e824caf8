/*
 * Turns vehicle steering packets into Bukkit events, one for each key that is active. init
 * registers a packet listener that reads the sideways, forward and jump fields from each steer
 * packet and passes every active key to checkCall. checkCall throttles firing for each player and
 * key pair through a static counter map that all calls share. The listener returns the packet it
 * was given, so it observes traffic without changing it.
 */
package com.dalvivel.random.utils.events;

import ch.njol.util.Pair;

import com.dalvivel.random.RandomSK;
import com.dalvivel.random.utils.reflection.ReflectedField;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class SteerVehicleEvent extends Event {
	
	public enum SteerKey { SPACE, W, A, S, D };
	
	private static final HandlerList handlers = new HandlerList();
	
	/**
	 * Counts packets for each pair of player UUID and key; a count of zero means the next packet
	 * fires an event.
	 */
	private static Map<Pair<UUID, SteerKey>, Integer> delayPerPlayer = new HashMap<Pair<UUID, SteerKey>, Integer>();
	
	private final SteerKey button;
	private Player player;
	
	private SteerVehicleEvent(Player player, SteerKey button) {
		this.button = button;
		this.player = player;
	}
	
	public static SteerVehicleEvent callEvent(Player player, SteerKey button) {
		SteerVehicleEvent event = new SteerVehicleEvent(player, button);
		Bukkit.getServer().getPluginManager().callEvent(event);
		return event;
	}
	
	/**
	 * delay is the number of packets per event for a key that stays active; a value of 1 or less
	 * fires on every packet.
	 */
	public static void init(int delay) {
		RandomSK.addPacketInListener("Steer Vehicle", pair->{
			// Packets of any other type pass through untouched; the type is matched by simple
			// class name, ignoring case.
			if(pair.getValue().getClass().getSimpleName().equalsIgnoreCase("PacketPlayInSteerVehicle")) {
				 // The field handles are created anew for every packet, so each field is looked up
				 // by reflection again each time.
				 float aOrD = new ReflectedField<Float>("a").apply(pair.getValue());
				 float wOrS = new ReflectedField<Float>("b").apply(pair.getValue());
				 boolean jumped = new ReflectedField<Boolean>("c").apply(pair.getValue());
				 
				 if(jumped) {
					 Pair<UUID, SteerKey> key = new Pair<UUID, SteerKey>(pair.getKey().getUniqueId(), SteerKey.SPACE);
					 checkCall(pair.getKey(), key, delay);
				 }
				 // A positive sideways value maps to A, a negative one to D, and zero fires
				 // neither. Jump is checked separately, so one packet can fire up to three events,
				 // for example SPACE, A and W.
				 if(aOrD > 0) {
					 Pair<UUID, SteerKey> key = new Pair<UUID, SteerKey>(pair.getKey().getUniqueId(), SteerKey.A);
					 checkCall(pair.getKey(), key, delay);
				 } else if(aOrD < 0){
					 Pair<UUID, SteerKey> key = new Pair<UUID, SteerKey>(pair.getKey().getUniqueId(), SteerKey.D);
					 checkCall(pair.getKey(), key, delay);
				 }
				 // In the same way, a positive forward value maps to W and a negative one to S.
				 if(wOrS > 0) {
					 Pair<UUID, SteerKey> key = new Pair<UUID, SteerKey>(pair.getKey().getUniqueId(), SteerKey.W);
					 checkCall(pair.getKey(), key, delay);
				 } else if(wOrS < 0){
					 Pair<UUID, SteerKey> key = new Pair<UUID, SteerKey>(pair.getKey().getUniqueId(), SteerKey.S);
					 checkCall(pair.getKey(), key, delay);
				}
			}
			return pair.getValue();
		});
	}
	
	/**
	 * With delay 3, the count for an active key goes 0, 1, 2, then wraps back to 0, so events fire
	 * on packets one, four, seven and so on. A count only moves while packets report its key, and
	 * releasing the key does not reset it, so the next press may wait before it fires.
	 */
	protected static void checkCall(Player p, Pair<UUID, SteerKey> key, int delay) {
		if(delay <= 1) {
			callEvent(p, key.getValue());
			return;
		}
		Integer playerDelay = delayPerPlayer.containsKey(key) ? delayPerPlayer.get(key) : 0;
		if (playerDelay >= delay)
			playerDelay = 0;
		if (playerDelay == 0) {
			callEvent(p, key.getValue());
			delayPerPlayer.put(key, playerDelay+1);
		} else {
			delayPerPlayer.put(key, playerDelay+1);
		}
	}
	
	 public HandlerList getHandlers() { return handlers; }
	 public static HandlerList getHandlerList() {return handlers;}
	 public Player getPlayer() {return player;}
	 public SteerKey getButton() {
		return button; 
	}
}
