/* Stand-in for the Minecraft 1.8 server internals (v1_8_R3) that the plug-in reaches by reflection. */
package net.minecraft.server.v1_8_R3;

import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;

/**
 * The connection to one client. Its channel is a real Netty channel with no socket: packets the server
 * sends are read off it with readOutbound(), packets from the client are written into it with
 * writeInbound() and reach the server's "packet_handler", then readInbound().
 */
public class NetworkManager extends ChannelInboundHandlerAdapter {
	public final EmbeddedChannel channel = new EmbeddedChannel();
	private final int version;

	public NetworkManager(int version) {
		this.version = version;
		channel.pipeline().addLast("packet_handler", this);
	}

	/** The client's protocol number. */
	public int getVersion() { return version; }
}
