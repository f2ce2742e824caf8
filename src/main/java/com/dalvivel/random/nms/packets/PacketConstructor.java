/*
 * Resolves each server packet class by name once, when an instance is built, and keeps one
 * reflected constructor per packet type for Packet's builders to call. It also maps version ranges
 * to the Netty class names used for the payload buffer.
 */
package com.dalvivel.random.nms.packets;

import ch.njol.util.Pair;

import com.dalvivel.random.RandomSK;
import com.dalvivel.random.utils.VersionValue;
import com.dalvivel.random.utils.reflection.ReflectedConstructor;
import com.dalvivel.random.utils.reflection.utils.ClassType;

public class PacketConstructor {

	protected final ReflectedConstructor blockAction = new ReflectedConstructor(
			ClassType.NMS.get("PacketPlayOutBlockAction"), true);
	
	protected final ReflectedConstructor blockBreakAnimation = new ReflectedConstructor(
			ClassType.NMS.get("PacketPlayOutBlockBreakAnimation"), true);
	
	protected final ReflectedConstructor animationPacket = new ReflectedConstructor(
			ClassType.NMS.get("PacketPlayOutAnimation"), true);
	
	protected final ReflectedConstructor outBedPacket = new ReflectedConstructor(
			ClassType.NMS.get("PacketPlayOutBed"), true);
	
	/**
	 * Left null when NMS_VERSION is below 1801, so the camera builder needs at least that version.
	 */
	protected final ReflectedConstructor outCameraPacket = RandomSK.NMS_VERSION >= 1801 ? new ReflectedConstructor(
			ClassType.NMS.get("PacketPlayOutCamera"), true) : null;
	
	protected final ReflectedConstructor inClientCommandPacket = new ReflectedConstructor(
			ClassType.NMS.get("PacketPlayInClientCommand"), true);
	
	protected final ReflectedConstructor outCustomPayloadPacket = new ReflectedConstructor(
			ClassType.NMS.get("PacketPlayOutCustomPayload"), true);

	protected final ReflectedConstructor outRespawnPacket = new ReflectedConstructor(
			ClassType.NMS.get("PacketPlayOutRespawn"), true);

	/**
	 * Pair (1801, 0) means 1801 and up and (0, 1799) means 1799 and down, so get() yields the
	 * io.netty name at 1802 and the net.minecraft-prefixed name at 1799.
	 */
	protected VersionValue<String> byteBuff = new VersionValue<String>()
			.add(new Pair<Integer, Integer>(1801, 0), "io.netty.buffer.ByteBuf")
			.add(new Pair<Integer, Integer>(0, 1799), "net.minecraft.util.io.netty.buffer.ByteBuf");

	/**
	 * Uses the same ranges as byteBuff, here for the Unpooled class whose static buffer method
	 * creates the payload data.
	 */
	protected VersionValue<String> unpooled = new VersionValue<String>()
			.add(new Pair<Integer, Integer>(1801, 0), "io.netty.buffer.Unpooled")
			.add(new Pair<Integer, Integer>(0, 1799), "net.minecraft.util.io.netty.buffer.Unpooled");


}
