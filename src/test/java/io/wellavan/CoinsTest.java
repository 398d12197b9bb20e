/*
 * JUnit tests that drive the Coins plugin through the stub console. start deletes the config,
 * loads the plugin and joins operator Admin and non-operator Bob once for all tests. run clears
 * the sender's recorded messages, dispatches one command line and returns the replies joined by
 * newlines, so tests compare exact color-coded text. Tests share Bob's stored coins, so those that
 * check his balance set it first.
 */
package io.wellavan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import listeners.PlayerUpdateCoinsEvent;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CoinsTest {

    static final Path CONFIG = Path.of("plugins/Coins/config.yml");
    static final String PREFIX = "§eCoins §f| §7";
    static Coins plugin;
    static Console.Person admin;
    static Console.Person bob;

    @BeforeAll
    static void start() throws Exception {
        // Deleting first makes loading write a fresh default config, which the fresh-start test
        // checks.
        Files.deleteIfExists(CONFIG);
        plugin = (Coins) Console.load();
        admin = Console.join("Admin", true);
        bob = Console.join("Bob", false);
    }

    static String run(Console.Sender sender, String command) {
        sender.messages.clear();
        Bukkit.dispatchCommand(sender, command);
        return String.join("\n", sender.messages);
    }

    @Test
    void freshStartWritesDefaultConfigAndAnswersWithItsPrefix() {
        assertTrue(Files.exists(CONFIG));
        CoinsAPI.setCoins(admin, 3);
        assertEquals(PREFIX + "§7You have §e3 §6Coins§8.", run(admin, "coins"));
    }

    @Test
    void joinStoresNewPlayerWithZeroAndKeepsReturningPlayersCoins() {
        // The nanoTime suffix gives a name with no stored row yet, so the first join must create
        // one holding 0.
        String name = "New" + System.nanoTime();
        Console.join(name, false);
        assertEquals(0, CoinsAPI.getCoins(name));
        CoinsAPI.setCoins(name, 9);
        // Rejoining registers the player again, and the stored 9 must survive it.
        Console.join(name, false);
        assertEquals(9, CoinsAPI.getCoins(name));
    }

    @Test
    void lookupShowsOthersCoinsToOperatorsOnly() {
        CoinsAPI.setCoins(bob, 4);
        assertEquals(PREFIX + "§rBob §7have §e4 §6Coins§8.", run(admin, "coins Bob"));
        // Carl never joined, so no online player matches.
        assertEquals(PREFIX + "§eCarl §cisn't online.", run(admin, "coins Carl"));
        // Without permission, Bob's name argument is ignored and he sees his own balance.
        assertEquals(PREFIX + "§7You have §e4 §6Coins§8.", run(bob, "coins Admin"));
    }

    @Test
    void setAddRemoveChangeCoinsOnlyWithValidCountAndPermission() {
        run(admin, "coins Bob set 5");
        run(admin, "coins Bob add 7");
        run(admin, "coins Bob remove 2");
        // 5 + 7 - 2 = 10.
        assertEquals(10, CoinsAPI.getCoins(bob));
        assertTrue(run(admin, "coins Bob set x").contains("§cThe count must be between"));
        assertTrue(run(admin, "coins Bob add -1").contains("§cThe count must be between"));
        // The refused set leaves Bob's 10 untouched and only shows his balance.
        assertEquals(PREFIX + "§7You have §e10 §6Coins§8.", run(bob, "coins Bob set 0"));
        assertEquals(10, CoinsAPI.getCoins(bob));
    }

    @Test
    void setFiresPlayerUpdateCoinsEventToOtherPlugins() {
        List<PlayerUpdateCoinsEvent> received = new ArrayList<>();
        Bukkit.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            void onUpdate(PlayerUpdateCoinsEvent event) {
                received.add(event);
            }
        }, plugin);
        // One command after registering gives exactly one event; the stub never unregisters this
        // listener.
        run(admin, "coins Bob set 1");
        assertEquals(1, received.size());
    }

    @Test
    void operatorGetsHelpAndConsoleIsNoPlayer() {
        assertTrue(run(admin, "coins a b").endsWith("<§fremove§8> <§fcount§8>"));
        // Four arguments fit no subcommand either and must give help text of exactly four lines.
        assertEquals(4, run(admin, "coins a b c d").split("\n", -1).length);
        assertEquals(PREFIX + "§cOnly as Player!", run(Console.console, "coins"));
    }

    @Test
    void germanAfterReloadWithLanguageDe() throws Exception {
        String english = Files.readString(CONFIG);
        // The replace needs the default file to hold exactly Language: EN; lowercase de must also
        // be accepted.
        Files.writeString(CONFIG, english.replace("Language: EN", "Language: de"));
        plugin.onDisable();
        plugin.onEnable();
        try {
            assertTrue(run(bob, "coins").startsWith(PREFIX + "§7Du hast"));
        } finally {
            Files.writeString(CONFIG, english);
            plugin.onDisable();
            plugin.onEnable();
        }
    }

    @Test
    void apiByUuidAndByName() {
        UUID uuid = bob.getUniqueId();
        CoinsAPI.setCoins(uuid, 20);
        CoinsAPI.addCoins(uuid, 5);
        CoinsAPI.removeCoins(uuid, 3);
        // 20 + 5 - 3 = 22.
        assertEquals(22, CoinsAPI.getCoins(uuid));
        CoinsAPI.setCoins("Bob", 30);
        CoinsAPI.addCoins("Bob", 4);
        CoinsAPI.removeCoins("Bob", 1);
        // 30 + 4 - 1 = 33.
        assertEquals(33, CoinsAPI.getCoins("Bob"));
    }
}
