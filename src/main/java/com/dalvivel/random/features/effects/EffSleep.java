/*
 * Shows a player lying in a bed to other clients through tracker packets. It marks the player with
 * "BedAnimation" metadata, which holds whether the wake-up button is enabled and the bed's head
 * block. It also marks the bed with "BlockBedOccupied" and fires the Bukkit bed-enter event.
 * EffWakeUp, EffAnimation and the listeners added in init all read or clear this metadata. Parsing
 * adds an outgoing listener that sends the bed packet again to players who newly receive a
 * sleeper's spawn packet. For the wake-up pattern, it also adds an incoming listener that wakes
 * the player on an entity action packet.
 */
package com.dalvivel.random.features.effects;

import ch.njol.skript.lang.Expression;
import ch.njol.skript.lang.SkriptParser;
import ch.njol.util.Kleenean;
import ch.njol.util.Pair;

import com.dalvivel.random.RandomSK;
import com.dalvivel.random.lang.RandomEffect;
import com.dalvivel.random.lang.annonations.Pattern;
import com.dalvivel.random.lang.annonations.Supported;
import com.dalvivel.random.nms.ReflectedEntity;
import com.dalvivel.random.nms.ReflectedPlayer;
import com.dalvivel.random.nms.packets.Packet;
import com.dalvivel.random.utils.enums.Animation;
import com.dalvivel.random.utils.reflection.Reflect;
import com.dalvivel.random.utils.reflection.ReflectedField;

import java.util.UUID;

import net.minecraft.util.com.mojang.authlib.GameProfile;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.metadata.FixedMetadataValue;

@Pattern(
		patterns = {
				"make %player% sleep at %block%",
				"make %player% sleep at %block% with wake up [button] enabled"
		}
)
@Supported(from=1801,to=0)
public class EffSleep extends RandomEffect {
	
	@Override
	public void perform(Event event) {
		Player p = expressions.getSingle(event, Player.class, 0);
		Block b = expressions.getSingle(event, Block.class, 0);
		// Non-bed blocks end the effect before any packet or metadata is set.
		if(!b.getType().equals(Material.BED_BLOCK)){
			return;
		}
		// The head half is stored, so the packet, the metadata and any later wake-up all refer to
		// the same block.
		b = getHeadBlock(b);
		ReflectedEntity player = Reflect.create(ReflectedEntity.class, p);
		Object packet = Packet.bedPacket(p, b);
		player.sendTrackerPacket(packet);
		// Pattern 1 is the "with wake up enabled" form, so the pair's key is true only for it.
		p.setMetadata("BedAnimation", new FixedMetadataValue(RandomSK.getPlugin(), new Pair<>(patternMark==1,b)));
		Bukkit.getPluginManager().callEvent(new PlayerBedEnterEvent(p,b));
		b.setMetadata("BlockBedOccupied", new FixedMetadataValue(RandomSK.getPlugin(), true));		
	}
	
	// Bed data of 8 or more is treated as a head half and returned as is. Foot data 0 to 3 picks
	// one neighbour: south, west, north or east. That neighbour is returned only if it is a bed
	// whose data is the foot data plus 8. For example, data 1 checks the west block for data 9. In
	// every other case the given block comes back unchanged.
	public static Block getHeadBlock(Block b){
		if(b.getData()>=8){
			return b;
		}
		Block head = null;
		switch(b.getData()){
		case 0:
			head = b.getRelative(BlockFace.SOUTH);
			return head.getType().equals(Material.BED_BLOCK)&&head.getData()==8?head:b;
		case 1:
			head = b.getRelative(BlockFace.WEST);
			return head.getType().equals(Material.BED_BLOCK)&&head.getData()==9?head:b;
		case 2:
			head = b.getRelative(BlockFace.NORTH);
			return head.getType().equals(Material.BED_BLOCK)&&head.getData()==10?head:b;
		case 3:
			head = b.getRelative(BlockFace.EAST);
			return head.getType().equals(Material.BED_BLOCK)&&head.getData()==11?head:b;
		}
		return b;
	}
	
	@Override
	public boolean init(Expression<?>[] expressions, int patternMark,
			Kleenean kleenean, SkriptParser.ParseResult parseResult) {
		if(patternMark==1){
			// Added only when the wake-up pattern is parsed. The stored flag is still checked for
			// each player, so sleepers put to bed by pattern 0 are not woken here.
			RandomSK.addPacketInListener("Wake Up Button Listener",pair->{
				if(pair.getValue().getClass().getSimpleName().equalsIgnoreCase("PacketPlayInEntityAction")&&pair.getKey().hasMetadata("BedAnimation")){
					Pair<Boolean,Block> block = (Pair<Boolean, Block>) pair.getKey().getMetadata("BedAnimation").iterator().next().value();
					// The wake-up clears both marks first, then sends the wake animation, then
					// fires the bed-leave event.
					if(block.getKey()){
						ReflectedEntity player = Reflect.create(ReflectedEntity.class, pair.getKey());
						pair.getKey().removeMetadata("BedAnimation", RandomSK.getPlugin());
						block.getValue().removeMetadata("BlockBedOccupied", RandomSK.getPlugin());
						player.sendTrackerPacket(Packet.animation(pair.getKey(), Animation.WAKEUP.toByte()));
						Bukkit.getPluginManager().callEvent(new PlayerBedLeaveEvent(pair.getKey(),block.getValue()));
					}
				}
				// The incoming packet is always returned unchanged, so the client's action is
				// still handled normally.
				return pair.getValue();
			});
		}
		RandomSK.addPacketOutListener("Player in Range Listener", pair->{
			if(pair.getValue().getClass().getSimpleName().equalsIgnoreCase("PacketPlayOutNamedEntitySpawn")){
				Player p;
				// On NMS versions of 1801 or later, field "b" of the spawn packet is read as the
				// player's UUID. On older versions it is read as a GameProfile, and the id is
				// taken from that.
				if(RandomSK.NMS_VERSION >= 1801){
					ReflectedField<UUID> uuid = new ReflectedField<>("b");
					p = Bukkit.getPlayer(uuid.apply(pair.getValue()));
				}else{
					ReflectedField<GameProfile> profileField = new ReflectedField<>("b");
					GameProfile profile = profileField.apply(pair.getValue());
					p = Bukkit.getPlayer(profile.getId());
				}
				// Spawn packets for ids with no online player pass through untouched.
				if(p == null){
					return pair.getValue();
				}
	 			if(p.hasMetadata("BedAnimation")){
					Pair<Boolean,Block> block = (Pair<Boolean, Block>) p.getMetadata("BedAnimation").iterator().next().value();
					ReflectedPlayer player = Reflect.create(ReflectedPlayer.class, pair.getKey());
					// The bed packet goes to the receiving player from a scheduled main-thread
					// task with delay 0, not from inside the listener. The spawn packet is
					// returned first.
					Bukkit.getScheduler().scheduleSyncDelayedTask(RandomSK.getPlugin(), new Runnable(){
						@Override
						public void run() {
							player.sendPacket(Packet.bedPacket(p, block.getValue()));							
						}
					},0);
				}
			}
			return pair.getValue();
		});
		
		return super.init(expressions, patternMark, kleenean, parseResult);
	}
	
}
