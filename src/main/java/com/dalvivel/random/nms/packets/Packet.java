/*
 * Builds server packet objects through reflection and picks classes and constructor argument
 * shapes by comparing RandomSK.NMS_VERSION with thresholds such as 1801 and 1802. Each static
 * builder turns Bukkit objects into server handles, block positions or enum constants and passes
 * them to a constructor held by the shared PacketConstructor. onEnable must run before any
 * builder, because that is the only place the shared instance is created. The builders return the
 * packet object and do not send it.
 */
package com.dalvivel.random.nms.packets;

import com.dalvivel.random.RandomSK;
import com.dalvivel.random.nms.ReflectedBlock;
import com.dalvivel.random.nms.ReflectedEntity;
import com.dalvivel.random.nms.ReflectedPlayer;
import com.dalvivel.random.utils.reflection.Reflect;
import com.dalvivel.random.utils.reflection.ReflectedConstructor;
import com.dalvivel.random.utils.reflection.ReflectedField;
import com.dalvivel.random.utils.reflection.ReflectedMethod;
import com.dalvivel.random.utils.reflection.ReflectedObject;
import com.dalvivel.random.utils.reflection.utils.ClassType;

import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Packet {

  /**
   * Shared set of reflected packet constructors, which stays null until onEnable has run.
   */
  private static PacketConstructor packetConstructor;

  public static void onEnable() {
    packetConstructor = new PacketConstructor();
  }

  /**
   * Builds a respawn packet from the player's current world difficulty and game mode; if no server
   * enum constant matches by name, null is passed in that slot.
   */
  @SuppressWarnings("rawtypes")
  public static Object respawnPacket(Player p, World.Environment env) {
    // Dimension id: NORMAL gives 0 and THE_END gives 1, while NETHER and every other environment
    // give -1.
    int id;
    if (env == World.Environment.NETHER) {
      id = -1;
    } else if (env == World.Environment.NORMAL) {
      id = 0;
    } else if (env == World.Environment.THE_END) {
      id = 1;
    } else {
      id = -1;
    }
    Object difficulty = null;
    // Matched against the server enum constants by case-insensitive name.
    Class<Enum> difficulties = (Class<Enum>) ClassType.NMS.get("EnumDifficulty");
    for (Object dif : difficulties.getEnumConstants()) {
      if (dif.toString().equalsIgnoreCase(p.getWorld().getDifficulty().toString()))
        difficulty = dif;
    }

    Object gameMode = null;
    Class<Enum> gameModes;
    // From 1802 on, the game mode enum is the first nested class declared in WorldSettings; below
    // that it is a top-level class.
    if (RandomSK.NMS_VERSION >= 1802) {
      gameModes = (Class<Enum>) ClassType.NMS.get("WorldSettings").getDeclaredClasses()[0];
    } else {
      gameModes = (Class<Enum>) ClassType.NMS.get("EnumGamemode");
    }
    for (Object mode : gameModes.getEnumConstants()) {
      if (mode.toString().equalsIgnoreCase(p.getGameMode().toString()))
        gameMode = mode;
    }

    Object type = new ReflectedObject(ClassType.NMS.get("WorldType")).end(new ReflectedField<Object>("NORMAL"));
    // The argument order must match the respawn constructor: dimension id, difficulty, world type,
    // then game mode.
    return packetConstructor.outRespawnPacket.args(id, difficulty, type, gameMode).get();
  }

  /**
   * Returns an incoming client command packet for the enum constant whose name equals command
   * exactly, with case counting, or null if no constant matches.
   */
  @SuppressWarnings("unchecked")
  public static Object clientCommand(String command) {
    Class<Enum<?>> enumClass = (Class<Enum<?>>) ClassType.NMS
        .get(RandomSK.NMS_VERSION >= 1802 ? "PacketPlayInClientCommand" : "EnumClientCommand");
    // From 1802 on, the enum is the first nested class of the packet class itself.
    if (RandomSK.NMS_VERSION >= 1802)
      enumClass = (Class<Enum<?>>) enumClass.getDeclaredClasses()[0];

    for (Object o : enumClass.getEnumConstants()) {
      if (o.toString().equals(command)) {
        return packetConstructor.inClientCommandPacket.args(o).get();
      }
    }
    return null;
  }

  public static Object bedPacket(Player p, Block b) {
    ReflectedPlayer player = Reflect.create(ReflectedPlayer.class, p);
    // From 1801 on the bed is given as one block position object; below that it is given as three
    // int coordinates.
    if (RandomSK.NMS_VERSION >= 1801) {
      return packetConstructor.outBedPacket.apply(new Object[] {player.getHandle(),
          ReflectedBlock.getBlockPosition(b)});
    } else {
      return packetConstructor.outBedPacket.apply(new Object[] {player.getHandle(), b.getX(),
          b.getY(), b.getZ()});
    }
  }

  /**
   * Wraps the entity's server handle in a camera packet; the constructor exists only when
   * NMS_VERSION is at least 1801.
   */
  public static Object cameraPacket(Entity e) {
    ReflectedEntity entity = Reflect.create(ReflectedEntity.class, e);
    return packetConstructor.outCameraPacket.args(entity.getHandle()).get();
  }

  public static Object blockAction(Block block, Number value1, Number value2) {
    ReflectedBlock reBlock = Reflect.create(ReflectedBlock.class, block);
    // Same split as bedPacket: a block position from 1801 on, separate x, y and z below it, each
    // followed by the block handle and the two values.
    if (RandomSK.NMS_VERSION >= 1801) {
      return packetConstructor.blockAction.args(ReflectedBlock.getBlockPosition(block),
          reBlock.getHandle(), value1, value2).get();
    } else {
      return packetConstructor.blockAction.args(block.getX(), block.getY(), block.getZ(),
          reBlock.getHandle(), value1, value2).get();
    }

  }

  /**
   * In both constructor shapes the random value goes first, then the position, then the stage.
   */
  public static Object blockBreakAnimation(Block block, int stage, int random) {
    if (RandomSK.NMS_VERSION >= 1801) {
      return packetConstructor.blockBreakAnimation
          .args(random, ReflectedBlock.getBlockPosition(block), stage).get();
    } else
      return packetConstructor.blockBreakAnimation
          .args(random, block.getX(), block.getY(), block.getZ(), stage).get();

  }

  /**
   * Method to make official animation packet, used for a few predefined.
   * 
   * @param entity The entity to show the animation for.
   * @param animation The animation Id.
   * @return The animation packet.
   */
  public static Object animation(Entity entity, int animation) {
    ReflectedEntity e = Reflect.create(ReflectedEntity.class, entity);
    return packetConstructor.animationPacket.args(e.getHandle(), animation).get();
  }

  @SuppressWarnings("rawtypes")
  public static Object payloadPacket(String channel) {
    ReflectedMethod<Object> method = new ReflectedMethod<Object>("buffer");
    // Resolves Netty's Unpooled class by the name chosen for the running version; its static
    // buffer method then gives an empty buffer.
    Class clazz = ClassType.UNKNOWN.get(packetConstructor.unpooled.get());
    if (RandomSK.NMS_VERSION >= 1801) {
      // From 1801 on, the buffer is wrapped in a PacketDataSerializer whose constructor is looked
      // up with the version's ByteBuf class as its parameter type.
      ReflectedConstructor data =
          new ReflectedConstructor(ClassType.NMS.get("PacketDataSerializer"),
              new Class[] {ClassType.UNKNOWN.get(packetConstructor.byteBuff.get())});
      Object byteBuffer = data.args(method.apply(clazz)).get();
      return packetConstructor.outCustomPayloadPacket.apply(new Object[] {channel, byteBuffer});

    } else {
      // Below 1801, the raw buffer goes straight into the payload constructor together with the
      // channel.
      return packetConstructor.outCustomPayloadPacket.args(channel, method.apply(clazz)).get();
    }

  }

}
