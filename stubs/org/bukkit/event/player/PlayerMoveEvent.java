package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's event of a player moving.
 */
public record PlayerMoveEvent(Player getPlayer) {
}
