package rensavex;

import rensavex.command.RensaVexCommand;
import rensavex.listener.ElytraListener;

import io.papermc.paper.command.brigadier.Commands;
import io.papermc.paper.plugin.lifecycle.event.types.LifecycleEvents;

import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class for the RensaVex plugin.
 * Handles the plugin's life cycle and command registration.
 */
public final class RensaVex extends JavaPlugin {

    private ElytraListener elytraListener;

    @Override
    public void onEnable() {
        // Save default config if it doesn't exist
        saveDefaultConfig();

        // Initialize and register listeners
        this.elytraListener = new ElytraListener(this);
        // The listener reads the config on every event, so a reload takes effect without
        // registering it again.
        getServer().getPluginManager().registerEvents(elytraListener, this);

        // Register commands using the Paper Lifecycle Event API
        getLifecycleManager().registerEventHandler(LifecycleEvents.COMMANDS, event -> {
            // Commands go through the Paper lifecycle registrar, and the handler builds a new
            // command object each time it runs.
            Commands commands = event.registrar();
            
            // Both aliases reach the same command object, and its permission check lives in
            // canUse.
            commands.register(
                "rensavex",
                "Control the RensaVex plugin.",
                List.of("fae", "antielytra"),
                new RensaVexCommand(this)
            );
        });

        getLogger().info("RensaVex are activated.");
    }

    @Override
    public void onDisable() {
        getLogger().info("RensaVex are deactivated.");
    }
}
