/*
 * Makes a chest or ender chest look open or closed by sending a block action packet to clients,
 * without changing the real block.
 */
package com.dalvivel.random.features.effects;

import com.dalvivel.random.lang.RandomEffect;
import com.dalvivel.random.lang.annonations.Pattern;
import com.dalvivel.random.nms.ReflectedPlayer;
import com.dalvivel.random.nms.packets.Packet;
import com.dalvivel.random.utils.random.PlayerUtils;
import com.dalvivel.random.utils.reflection.Reflect;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

@Pattern(
		patterns = {
				"make [the] %block% (appear|look) (1¦open|2¦closed)",
				"play chest (1¦open|2¦close) animation (at|on) %block%",
				"make [the] %block% (appear|look) (1¦open|2¦closed) for %players%",
				"play chest (1¦open|2¦close) animation at %block% for %players%"
		}
)
public class EffClientChest extends RandomEffect {

	@Override
	public void perform(Event event) {
		Block b = expressions.getSingle(event, Block.class, 0);
		Player[] plist = null;
		// Any other block type ends the effect silently, and no packet is sent.
		if(b.getType()!=Material.CHEST&&b.getType()!=Material.ENDER_CHEST){
			return;
		}
		// Patterns 0 and 1 have no players expression, so nearby players are found around the
		// block with no reference player. 22500 is 150*150, in the argument slot where
		// EffAnimation passes a squared radius. Patterns 2 and 3 use the listed players.
		if(patternMark<=1){
			plist = PlayerUtils.getPlayersInRadius(null,b.getLocation(),b.getWorld(),true, 22500);
		}else if(patternMark>=2){
			plist = expressions.getAll(event, Player.class, 0);
		}
		// Mark 1 (open) sends the action with last argument 1, and mark 2 (closed) sends it with
		// 0. A new packet is built for each player.
		if(parseMark==1){
			for(Player player:plist){
				ReflectedPlayer p = Reflect.create(ReflectedPlayer.class, player);
				p.sendPacket(Packet.blockAction(b, 1, 1));
			}
		}else if(parseMark==2){
			for(Player player:plist){
				ReflectedPlayer p = Reflect.create(ReflectedPlayer.class, player);
				p.sendPacket(Packet.blockAction(b, 1, 0));
			}
		}
	}

}
