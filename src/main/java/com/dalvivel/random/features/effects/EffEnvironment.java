/*
 * Sends each listed player a respawn packet for the chosen environment, which changes what that
 * client shows; nothing on the server side is changed.
 */
package com.dalvivel.random.features.effects;

import com.dalvivel.random.lang.RandomEffect;
import com.dalvivel.random.lang.annonations.Pattern;
import com.dalvivel.random.nms.ReflectedPlayer;
import com.dalvivel.random.nms.packets.Packet;
import com.dalvivel.random.utils.reflection.Reflect;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

@Pattern(
		patterns = "change (sky|environment) of %players% to %environment%"
)
public class EffEnvironment extends RandomEffect {
	
	@Override
	public void perform(Event event){
		Player[] players = expressions.getAll(event, Player.class, 0);
		World.Environment e = expressions.getSingle(event, World.Environment.class, 0);
		for(Player player:players){
			ReflectedPlayer p = Reflect.create(ReflectedPlayer.class, player);
			p.sendPacket(Packet.respawnPacket(player, e));
		}
	}
}
