/*
 * Converts between Bukkit and internal item stacks by reflection: asNMSCopy calls
 * CraftItemStack.asNMSCopy with the object as argument, getHandle reads the handle field, and
 * toBukkitItemStack calls asBukkitCopy.
 */
package com.dalvivel.random.nms;

import com.dalvivel.random.utils.reflection.ReflectedField;
import com.dalvivel.random.utils.reflection.ReflectedMethod;
import com.dalvivel.random.utils.reflection.ReflectedObject;
import com.dalvivel.random.utils.reflection.core.ReflectionField;
import com.dalvivel.random.utils.reflection.utils.ClassType;

import org.bukkit.inventory.ItemStack;

public interface ReflectedItemStack {

	ReflectedMethod<Object> asNMSCopy = new ReflectedMethod<Object>(ClassType.CB.get("inventory.CraftItemStack"), "asNMSCopy", ItemStack.class).useObjectAsArg();
	ReflectedField<Object> getHandle = new ReflectedField<Object>("handle");
	ReflectedMethod<ItemStack> toBukkitStack = new ReflectedMethod<>(ClassType.CB.get("inventory.CraftItemStack"), "asBukkitCopy", ClassType.NMS.get("ItemStack"));
	
	@ReflectionField(field = "asNMSCopy")
	Object asNMSCopy();
	
	@ReflectionField(field = "getHandle")
	Object getHandle();
	
	/**
	 * The internal stack is both the target given to ReflectedObject and the single asBukkitCopy
	 * argument.
	 */
	static ItemStack toBukkitItemStack(Object object) {
		return new ReflectedObject(object).end(toBukkitStack.args(object));
	}
}
