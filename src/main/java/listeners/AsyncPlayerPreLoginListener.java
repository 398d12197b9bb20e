/*
 * Adds a zero-coin row for each player about to log in; MySQL's INSERT IGNORE leaves existing rows
 * unchanged.
 */
package listeners;

import mysql.MySQL;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;

public class AsyncPlayerPreLoginListener implements Listener {

    @EventHandler
    public void onAsyncPlayerPreLogin(AsyncPlayerPreLoginEvent event) {
        MySQL.registerPlayer(event.getUniqueId());
    }
}
