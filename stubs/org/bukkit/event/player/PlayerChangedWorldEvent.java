package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's event of a player having changed world.
 */
public record PlayerChangedWorldEvent(Player getPlayer) {
}
