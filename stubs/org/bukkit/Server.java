package org.bukkit;

import org.bukkit.plugin.PluginManager;

/**
 * Stand-in for Bukkit's server: only its plugin manager.
 */
public interface Server {

    PluginManager getPluginManager();
}
