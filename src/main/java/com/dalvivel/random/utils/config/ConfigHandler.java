/*
 * Loads the plugin settings from config.yml into fields when constructed and exposes them through
 * getters. When the stored config-version differs from version, it rewrites config.yml from the
 * bundled resource, then sets the values it just read and saves, so the user's choices carry over.
 */
package com.dalvivel.random.utils.config;

import org.bukkit.plugin.java.JavaPlugin;

public class ConfigHandler {

  private JavaPlugin plugin;

  private final double version = 1.1;

  private boolean suppressWarningWarnings;
  private boolean debug;
  private boolean steerEventEnabled;
  private int delaySteerEvent;

  public ConfigHandler(JavaPlugin plugin) {
    this.plugin = plugin;
    init();
  }


  public void init() {
    // Writes the bundled default config when no file exists yet, so the reads below have a file to
    // use.
    plugin.saveDefaultConfig();
    suppressWarningWarnings = plugin.getConfig().getBoolean("suppress-feature-is-warning");
    debug = plugin.getConfig().getBoolean("debug");
    // A missing steer-vehicle-event key falls back to true, and a missing delay key falls back to
    // 10.
    steerEventEnabled =
        plugin.getConfig().contains("steer-vehicle-event") ? plugin.getConfig().getBoolean(
            "steer-vehicle-event") : true;
    delaySteerEvent =
        plugin.getConfig().contains("delay-steer-vehicle-event") ? plugin.getConfig().getInt(
            "delay-steer-vehicle-event") : 10;


    // Any mismatch with the current version number triggers the rewrite, which stores the current
    // number so the next load skips it.
    if (plugin.getConfig().getDouble("config-version") != version) {
      plugin.saveResource("config.yml", true);
      plugin.getConfig().set("suppress-feature-is-warning", suppressWarningWarnings);
      plugin.getConfig().set("debug", debug);
      plugin.getConfig().set("config-version", version);
      plugin.getConfig().set("steer-vehicle-event", steerEventEnabled);
      plugin.getConfig().set("delay-steer-vehicle-event", delaySteerEvent);
      plugin.saveConfig();
    }
  }

  public boolean isDebug() {
    return debug;
  }

  public boolean shouldSuppressWarningWarnings() {
    return suppressWarningWarnings;
  }

  public boolean isSteerEventEnabled() {
    return steerEventEnabled;
  }

  public int getDelaySteerEvent() {
    return delaySteerEvent;
  }

}
