package org.bukkit.plugin.java;

import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginManager;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's JavaPlugin: life cycle, server, logger and plugins/<name>/config.yml.
 */
public abstract class JavaPlugin {

    private final PluginManager pluginManager = new PluginManager();
    private final LifecycleEvents.Manager lifecycleManager = new LifecycleEvents.Manager();
    /**
     * The folder is named from the class's simple name here, where Bukkit uses the name in
     * plugin.yml.
     */
    private final Path configFile = Path.of("plugins", getClass().getSimpleName(), "config.yml");
    private FileConfiguration config;

    public abstract void onEnable();

    public abstract void onDisable();

    public Server getServer() {
        return () -> pluginManager;
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getSimpleName());
    }

    public LifecycleEvents.Manager getLifecycleManager() {
        return lifecycleManager;
    }

    public void saveDefaultConfig() {
        if (Files.exists(configFile)) return;
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            Files.createDirectories(configFile.getParent());
            Files.copy(in, configFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }

    public void reloadConfig() {
        try {
            // A missing file throws here, where Bukkit loads an empty config backed by the jar's
            // defaults.
            config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
