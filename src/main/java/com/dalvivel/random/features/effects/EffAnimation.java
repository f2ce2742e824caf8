/*
 * Sends an animation packet straight to chosen clients. One form pairs every listed target with
 * every listed watcher. The other plays it on a single player for all players within the
 * view-distance radius.
 */
package com.dalvivel.random.features.effects;

import com.dalvivel.random.lang.RandomEffect;
import com.dalvivel.random.lang.annonations.Pattern;
import com.dalvivel.random.nms.ReflectedPlayer;
import com.dalvivel.random.nms.packets.Packet;
import com.dalvivel.random.utils.enums.Animation;
import com.dalvivel.random.utils.random.PlayerUtils;
import com.dalvivel.random.utils.reflection.Reflect;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

@Pattern(
		patterns = {
				"(create|show) %animation% [animation] (on|to) %players% for %players%",
				"(create|show) %animation% [animation] (on|to) %player% [1¦but exclude self]"
		}
)
public class EffAnimation extends RandomEffect {

	// Set once when the class loads, so a later change of the view distance is not picked up; for
	// a view distance of 10 this is 160, and 25600 once squared below.
	private static final int RADIUS = Bukkit.getViewDistance() * 16;
	@Override
	public void perform(Event event) {
		Animation animation = expressions.getSingle(event, Animation.class, 0);
		// Pattern 0 names both targets and watchers; any other pattern uses one player and finds
		// its watchers by distance.
		if(patternMark==0){
			Player[] targets = expressions.getAll(event, Player.class, 0);
			Player[] watchers = expressions.getAll(event, Player.class, 1);
			for(Player p:targets){
				// A wake-up animation is not shown for a player in the bed state; the later
				// targets in the list still get theirs.
				if(p.hasMetadata("BedAnimation")&&animation==Animation.WAKEUP){
					continue;
				}
				// The packet is built once per target and then reused for each watcher of that
				// target.
				Object packet=Packet.animation(p, animation.toByte());
				for(Player w:watchers){
					ReflectedPlayer player = Reflect.create(ReflectedPlayer.class, w);
					player.sendPacket(packet);
				}
			}
		}else{
			Player player = expressions.getSingle(event, Player.class, 0);
			// Here the whole effect stops, since there is only one target.
			if(player.hasMetadata("BedAnimation")&&animation==Animation.WAKEUP){
				return;
			}
			Player[] plist = null;
			// A parse mark of 1 comes from the "but exclude self" option and passes true to the
			// radius search; otherwise false is passed.
			if(parseMark==1){
				plist = PlayerUtils.getPlayersInRadius(player, player.getLocation(), player.getWorld(), true, RADIUS*RADIUS);
			}else{
				plist = PlayerUtils.getPlayersInRadius(player, player.getLocation(), player.getWorld(), false, RADIUS*RADIUS);
			}
			Object packet = Packet.animation(player, animation.toByte());
			for(Player w:plist){
				ReflectedPlayer p = Reflect.create(ReflectedPlayer.class, w);
				p.sendPacket(packet);
			}
		}
	}

}
