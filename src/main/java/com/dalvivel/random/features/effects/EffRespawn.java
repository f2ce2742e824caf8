/*
 * Forces players to respawn. It uses the respawn method on the player's spigot handle when the
 * server has one, and otherwise sends a client command packet asking for a respawn.
 */
package com.dalvivel.random.features.effects;

import com.dalvivel.random.lang.RandomEffect;
import com.dalvivel.random.lang.annonations.Pattern;
import com.dalvivel.random.nms.ReflectedPlayer;
import com.dalvivel.random.nms.packets.Packet;
import com.dalvivel.random.utils.reflection.Reflect;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

@Pattern(
		patterns = {
				"force respawn %players%",
				"force [the] %players% to respawn"
		}
)
public class EffRespawn extends RandomEffect {
	
	// Worked out once when the class loads and shared by every use.
	private static final boolean spigotHasRespawn = getSpigotHasRespawn();
	
	@Override
	public void perform(Event event) {
		Player[] players = expressions.getAll(event, Player.class, 0);
		for(Player player:players){
			if(spigotHasRespawn ){
				player.spigot().respawn();
			}else{
			ReflectedPlayer p = Reflect.create(ReflectedPlayer.class, player);
			p.sendPacket(Packet.clientCommand("PERFORM_RESPAWN"));
			}
		}
	}

	// Takes the first nested class declared in Player, if there is one, and reports whether it has
	// a public no-argument respawn method. When Player has no nested class, or the method lookup
	// fails, the result is false.
	private static boolean getSpigotHasRespawn(){
		Class<?> c = Player.class.getDeclaredClasses().length>=1?Player.class.getDeclaredClasses()[0]:null;
		if(c==null){
			return false;
		}
		try{
			c.getMethod("respawn");
			return true;
		}catch(NoSuchMethodException | SecurityException e){
			return false;
		}
	}
}
