/* Stand-in for the profile class of Minecraft 1.7 servers: only compiled, the plug-in uses it below 1801. */
package net.minecraft.util.com.mojang.authlib;

import java.util.UUID;

public class GameProfile {
	private final UUID id;

	public GameProfile(UUID id) { this.id = id; }

	public UUID getId() { return id; }
}
