/*
 * Bridges Bukkit entities and server internals through reflection: getHandle yields a
 * CraftEntity's internal entity, fromHandle wraps one back into a Bukkit Entity, and
 * sendPacketToEntity hands a packet to the world's entity tracker. Each @ReflectionField names a
 * constant declared here.
 */
package com.dalvivel.random.nms;

import ch.njol.util.Pair;

import com.dalvivel.random.utils.reflection.ReflectedField;
import com.dalvivel.random.utils.reflection.ReflectedMethod;
import com.dalvivel.random.utils.reflection.ReflectedObject;
import com.dalvivel.random.utils.reflection.core.ReflectionField;
import com.dalvivel.random.utils.reflection.core.ReflectionFunction;
import com.dalvivel.random.utils.reflection.utils.ClassType;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;

public interface ReflectedEntity extends Entity {

	ReflectedMethod<Object> getHandle = new ReflectedMethod<>(ClassType.CB.get("entity.CraftEntity"), "getHandle");
	ReflectedMethod<Entity> getAsCraftEntity = new ReflectedMethod<>("getEntity", ClassType.CB.get("CraftServer"), ClassType.NMS.get("Entity"));

	ReflectionFunction<Pair<Object, Object>, Entity> asCraftEntity = 
			pair -> new ReflectedObject(ClassType.CB.get("entity.CraftEntity")).end(getAsCraftEntity.args(pair.getKey(), pair.getValue()));

	@ReflectionField(field = "getHandle")
	Object getHandle();
	
	static Entity fromHandle(Object handle) {
		return asCraftEntity.apply(new Pair<Object, Object>(Bukkit.getServer(), handle));
	}

	@ReflectionField(field = "sendPacketToEntity")
	void sendTrackerPacket(Object packet);
	
	ReflectionFunction<Pair<Entity, Object[]>, Object> sendPacketToEntity = 
			pair -> {
				// Reads the world field of the entity's world, calls getTracker on it, then passes
				// the entity's handle and only element 0 of the array as the packet.
				Object worldServer = new ReflectedField<>("world").apply(pair.getKey().getWorld());
				Object entityTracker = new ReflectedMethod<>("getTracker").apply(worldServer);
				new ReflectedMethod<>("sendPacketToEntity", ClassType.NMS.get("Entity"), ClassType.NMS.get("Packet")).args(ReflectedEntity.getHandle.apply(pair.getKey()), pair.getValue()[0]).apply(entityTracker);
				
				return null;
			};
}
