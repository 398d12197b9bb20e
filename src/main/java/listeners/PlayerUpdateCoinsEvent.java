/*
 * Custom Bukkit event naming the player whose coins were changed; the test expects one set command
 * to deliver exactly one to other plugins' listeners.
 */
package listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerUpdateCoinsEvent extends Event {

    private static final HandlerList HANDLERS = new HandlerList();
    private final Player player;

    public PlayerUpdateCoinsEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    @Override
    public HandlerList getHandlers() {
        return HANDLERS;
    }

    /**
     * Bukkit looks handlers up through this static method.
     */
    public static HandlerList getHandlerList() {
        return HANDLERS;
    }
}
