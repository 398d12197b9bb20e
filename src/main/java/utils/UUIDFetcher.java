package utils;

import java.util.UUID;

import org.bukkit.Bukkit;

/**
 * This also resolves players who are offline or have never joined.
 */
public class UUIDFetcher {

    // The server resolves the name: an online-mode server looks it up, an offline-mode one derives it
    public static UUID getUUID(String name) {
        return Bukkit.getOfflinePlayer(name).getUniqueId();
    }
}
