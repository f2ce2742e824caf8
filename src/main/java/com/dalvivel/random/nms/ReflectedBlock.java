package com.dalvivel.random.nms;

import com.dalvivel.random.RandomSK;
import com.dalvivel.random.utils.reflection.ReflectedConstructor;
import com.dalvivel.random.utils.reflection.ReflectedMethod;
import com.dalvivel.random.utils.reflection.core.ReflectionField;
import com.dalvivel.random.utils.reflection.core.ReflectionFunction;
import com.dalvivel.random.utils.reflection.utils.ClassType;

import org.bukkit.block.Block;

public interface ReflectedBlock extends Block {

	ReflectedMethod<Object> getHandle = new ReflectedMethod<>(ClassType.CB.get("block.CraftBlock"), "getNMSBlock");
	/**
	 * The static method on the NMS Block that gives a block's id; its name depends on server
	 * version: getId from 1704 on, b below it. The block handle is passed as the argument.
	 */
	ReflectionFunction<Object, Integer> getId = 
			object -> (Integer) new ReflectedMethod<>(ClassType.NMS.get("Block"), RandomSK.NMS_VERSION >= 1704 ? "getId" : "b", ClassType.NMS.get("Block")).useObjectAsArg().apply(getHandle.apply(object));
	
	/**
	 * Null below version 1801, so getBlockPosition must not be called there.
	 */
	ReflectedConstructor blockPosition = RandomSK.NMS_VERSION >= 1801 ? 
			new ReflectedConstructor(ClassType.NMS.get("BlockPosition"), int.class, int.class, int.class) : null;

	@ReflectionField(field = "getHandle")
	Object getHandle();
	
	@ReflectionField(field = "getId")
	Integer getId();
	
	static Object getBlockPosition(Block b) {
		return blockPosition.args(b.getX(), b.getY(), b.getZ()).get();
	}

}
