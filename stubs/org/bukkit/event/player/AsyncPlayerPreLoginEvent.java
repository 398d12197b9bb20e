// Stand-in for Bukkit's org.bukkit.event.player.AsyncPlayerPreLoginEvent.
package org.bukkit.event.player;

import java.util.UUID;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Only a UUID; Bukkit's adds name, address, login result.
 */
public class AsyncPlayerPreLoginEvent extends Event {
    private static final HandlerList HANDLERS = new HandlerList();
    private final UUID uniqueId;

    public AsyncPlayerPreLoginEvent(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }
}
