/*
 * Unlike Bukkit's, it extends no Event class and has no handler list.
 */
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Stand-in for Bukkit's event of an entity starting or stopping to glide.
 */
public final class EntityToggleGlideEvent {

    private final Entity entity;
    private final boolean gliding;
    private boolean cancelled;

    public EntityToggleGlideEvent(Entity entity, boolean gliding) {
        this.entity = entity;
        this.gliding = gliding;
    }

    public Entity getEntity() {
        return entity;
    }

    public boolean isGliding() {
        return gliding;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
