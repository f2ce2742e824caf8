/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
	public final EntityPlayer player;
	public final NetworkManager networkManager;

	public PlayerConnection(EntityPlayer player, NetworkManager networkManager) {
		this.player = player;
		this.networkManager = networkManager;
	}

	/** Sends the packet to the client: it goes out through the connection's channel. */
	public void sendPacket(Packet packet) {
		networkManager.channel.writeAndFlush(packet);
	}
}
