/*
 * Opens the book in hand for each listed player who holds a written book, by sending a payload
 * packet on the channel named in the call.
 */
package com.dalvivel.random.features.effects;

import com.dalvivel.random.lang.RandomEffect;
import com.dalvivel.random.lang.annonations.Pattern;
import com.dalvivel.random.nms.ReflectedPlayer;
import com.dalvivel.random.nms.packets.Packet;
import com.dalvivel.random.utils.reflection.Reflect;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

@Pattern(
		patterns = "open held book to %players%"
)
public class EffOpenBook extends RandomEffect {

	@Override
	public void perform(Event event) {
		Player[] players = expressions.getAll(event, Player.class, 0);
		for(Player p : players){
			// Players holding anything else are skipped, and no packet is sent to them.
			if(p.getItemInHand().getType()==Material.WRITTEN_BOOK){
				ReflectedPlayer player = Reflect.create(ReflectedPlayer.class, p);
				player.sendPacket(Packet.payloadPacket("MC|BOpen"));
			}
		}
	}

}
