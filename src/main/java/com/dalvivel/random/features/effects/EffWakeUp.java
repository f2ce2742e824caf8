/*
 * Wakes players by clearing the bed metadata left by EffSleep and sending the wake animation to
 * every client that tracks them. It also fires the Bukkit bed-leave event for each player.
 */
package com.dalvivel.random.features.effects;

import ch.njol.util.Pair;

import com.dalvivel.random.RandomSK;
import com.dalvivel.random.lang.RandomEffect;
import com.dalvivel.random.lang.annonations.Pattern;
import com.dalvivel.random.lang.annonations.Supported;
import com.dalvivel.random.nms.ReflectedEntity;
import com.dalvivel.random.nms.packets.Packet;
import com.dalvivel.random.utils.enums.Animation;
import com.dalvivel.random.utils.reflection.Reflect;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerBedLeaveEvent;

@Pattern(
		patterns = "wake up %players%"
)
@Supported(from=1801,to=0)
public class EffWakeUp extends RandomEffect {
	
	@Override
	public void perform(Event event) {
		Player[] players = expressions.getAll(event, Player.class, 0);
		for(Player p : players){
			Pair<Boolean,Block> block = null;
			// The metadata is removed before the animation is sent. EffAnimation skips wake-up
			// animations for players who still carry this mark.
			if(p.hasMetadata("BedAnimation")){
				block = (Pair<Boolean, Block>) p.getMetadata("BedAnimation").iterator().next().value();
				p.removeMetadata("BedAnimation", RandomSK.getPlugin());
			}
			// The bed is only unmarked when the player had stored one.
			if(block!=null&&block.getValue().hasMetadata("BlockBedOccupied")){
				block.getValue().removeMetadata("BlockBedOccupied", RandomSK.getPlugin());
			}
			ReflectedEntity player = Reflect.create(ReflectedEntity.class, p);
			// The animation and event are sent even for players who were never put to sleep.
			player.sendTrackerPacket(Packet.animation(p, Animation.WAKEUP.toByte()));
			// The event uses the stored bed block, or the block at the player's location when
			// there is no metadata.
			Bukkit.getPluginManager().callEvent(new PlayerBedLeaveEvent(p,block!=null?block.getValue():p.getLocation().getBlock()));
		}
	}
}
