/*
 * Sends packets to a player through reflection: getHandle gets the player's internal object,
 * playerConnection reads its playerConnection field, and sendPacket calls sendPacket on that
 * connection.
 */
package com.dalvivel.random.nms;

import ch.njol.util.Pair;

import com.dalvivel.random.utils.reflection.ReflectedField;
import com.dalvivel.random.utils.reflection.ReflectedMethod;
import com.dalvivel.random.utils.reflection.core.ReflectionField;
import com.dalvivel.random.utils.reflection.core.ReflectionFunction;
import com.dalvivel.random.utils.reflection.utils.ClassType;

public interface ReflectedPlayer {

	ReflectedMethod<Object> getHandle = new ReflectedMethod<>("getHandle");
	ReflectionFunction<Object, Object> playerConnection = object -> new ReflectedField<>("playerConnection").apply(getHandle.apply(object));
	
	ReflectionFunction<Pair<Object, Object[]>, Object> sendPacket = 
			pair -> new ReflectedMethod<>("sendPacket", ClassType.NMS.get("Packet")).apply(playerConnection.apply(pair.getKey()), pair.getValue()[0]);

	@ReflectionField(field = "playerConnection")
	Object getPlayerConnection();
	
	@ReflectionField(field = "getHandle")
	Object getHandle();
	
	@ReflectionField(field = "sendPacket")
	void sendPacket(Object packet);

}
