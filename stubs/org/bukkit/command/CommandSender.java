package org.bukkit.command;

import net.kyori.adventure.text.Component;

/**
 * Stand-in for Bukkit's command sender.
 */
public interface CommandSender {

    void sendMessage(Component message);

    boolean hasPermission(String permission);
}
