/*
 * Stops players from gliding in worlds named in the blocked-worlds config list. It cancels glide
 * starts, and it forces players who are already gliding to stop when they move or change worlds.
 * All three handlers share one config check, which is read fresh on each call, and one throttled
 * notice path backed by a per-player map of send times.
 */
package rensavex.listener;

import rensavex.RensaVex;
import rensavex.MessageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityToggleGlideEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Listener for glide toggle events.
 */
public final class ElytraListener implements Listener {

    private final RensaVex plugin;
    /**
     * Holds the last deny-message time in milliseconds for each player UUID, overwritten on each
     * send.
     */
    private final Map<UUID, Long> cooldowns = new HashMap<>();

    public ElytraListener(RensaVex plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onEntityToggleGlide(EntityToggleGlideEvent event) {
        // Only players starting a glide are checked; other entities and glide stops pass through
        // untouched.
        if (!(event.getEntity() instanceof Player player)) return;

        // We only care about trying to START gliding
        if (!event.isGliding()) return;

        if (shouldBlockElytra(player)) {
            event.setCancelled(true);
            sendDenyMessage(player);
        }
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        // If the player is already gliding in a blocked world, force stop.
        if (player.isGliding() && shouldBlockElytra(player)) {
            player.setGliding(false);
            sendDenyMessage(player);
        }
    }

    @EventHandler
    public void onPlayerChangedWorld(PlayerChangedWorldEvent event) {
        Player player = event.getPlayer();
        // If the player is gliding and changes to a blocked world, force stop.
        if (player.isGliding() && shouldBlockElytra(player)) {
            player.setGliding(false);
            sendDenyMessage(player);
        }
    }

    private boolean shouldBlockElytra(Player player) {
        // The checks run in order: plugin enabled, then an exact and case-sensitive world-name
        // match, then rensavex.bypass, which is consulted only while use-bypass-permission is on.
        if (!plugin.getConfig().getBoolean("enabled", true)) return false;

        String worldName = player.getWorld().getName();
        List<String> blockedWorlds = plugin.getConfig().getStringList("blocked-worlds");

        if (!blockedWorlds.contains(worldName)) return false;

        // Check bypass permission if enabled
        if (plugin.getConfig().getBoolean("use-bypass-permission", true)) {
            if (player.hasPermission("rensavex.bypass")) {
                return false;
            }
        }

        return true;
    }

    private void sendDenyMessage(Player player) {
        long now = System.currentTimeMillis();
        // With no earlier entry lastSent is 0, so the first message always goes out. After a send
        // at 10000 ms, a call at 11500 ms is dropped (1500 < 2000) and one at 12000 ms is sent.
        long lastSent = cooldowns.getOrDefault(player.getUniqueId(), 0L);

        // 2 seconds cooldown
        if (now - lastSent < 2000) return;

        String denyMsg = plugin.getConfig().getString("deny-message");
        if (denyMsg != null && !denyMsg.trim().isEmpty()) {
            player.sendMessage(MessageUtils.format(denyMsg));
        }

        // The time is stored even when deny-message is empty or missing, so the cooldown still
        // runs.
        cooldowns.put(player.getUniqueId(), now);
    }
}
