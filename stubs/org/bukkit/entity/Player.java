package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.serializer.legacy.LegacyComponentSerializer;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for Bukkit's player: a name, a world, permissions, a glide state and its messages.
 */
public final class Player implements Entity, CommandSender {

    /** What the player was sent, in section colour codes. */
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final String world;
    private final Set<String> permissions;
    private boolean gliding;

    public Player(String name, String world, String... permissions) {
        this.name = name;
        this.world = world;
        this.permissions = Set.of(permissions);
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public World getWorld() {
        return () -> world;
    }

    public boolean isGliding() {
        return gliding;
    }

    public void setGliding(boolean gliding) {
        this.gliding = gliding;
    }

    @Override
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    // The console shows it in '&' codes.
    @Override
    public void sendMessage(Component message) {
        messages.add(LegacyComponentSerializer.legacySection().serialize(message));
        System.out.println("[" + name + "] " + LegacyComponentSerializer.legacyAmpersand().serialize(message));
    }
}
