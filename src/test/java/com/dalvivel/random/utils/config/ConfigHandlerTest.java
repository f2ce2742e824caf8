/*
 * Starts the config handler against a fresh temporary folder per test and checks the written
 * config.yml and the values read from it.
 */
package com.dalvivel.random.utils.config;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigHandlerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A start of the plug-in with its data in the folder, as far as its config goes. */
	private ConfigHandler start() {
		JavaPlugin plugin = new JavaPlugin() {};
		plugin.init(null, "RandomSK", folder.getRoot());
		return new ConfigHandler(plugin);
	}

	@Test
	public void firstStartWritesTheBundledConfig() {
		ConfigHandler config = start();
		assertTrue(new File(folder.getRoot(), "config.yml").exists());
		// With no config.yml present the bundled defaults apply: debug and warning suppression
		// off, steer event on with a delay of 10.
		assertFalse(config.isDebug());
		assertFalse(config.shouldSuppressWarningWarnings());
		assertTrue(config.isSteerEventEnabled());
		assertEquals(10, config.getDelaySteerEvent());
	}

	@Test
	public void anOlderConfigIsRewrittenKeepingTheUsersValues() throws Exception {
		File file = new File(folder.getRoot(), "config.yml");
		Files.write(file.toPath(), Arrays.asList("config-version: 1.0", "debug: true", "steer-vehicle-event: false"));
		// Construction alone upgrades the 1.0 file to 1.1; the second start reads the rewritten
		// file, where the user's debug and steer values survive.
		start();
		assertTrue(new String(Files.readAllBytes(file.toPath())).contains("config-version: 1.1"));
		ConfigHandler next = start();
		assertTrue(next.isDebug());
		assertFalse(next.isSteerEventEnabled());
		// a key the old config lacked takes its default
		assertEquals(10, next.getDelaySteerEvent());
	}
}
