// Stand-in for a Bukkit server's console: loads the plug-in, lets players join and run commands.
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Console {

    public static final Map<String, PluginCommand> commands = new HashMap<>();
    public static final Map<String, Player> players = new HashMap<>();
    public static final Sender console = new Sender(null, true);
    public static String pluginName;

    public static class Sender implements CommandSender {
        public final List<String> messages = new ArrayList<>();
        final String name;
        final boolean op;

        Sender(String name, boolean op) {
            this.name = name;
            this.op = op;
        }

        public void sendMessage(String message) {
            messages.add(message);
            System.out.println(name == null ? message : "[" + name + "] " + message);
        }

        public boolean hasPermission(String permission) {
            // Ops get every permission and others none, whereas Bukkit decides by each
            // permission's default.
            return op;
        }
    }

    public static class Person extends Sender implements Player {
        Person(String name, boolean op) {
            super(name, op);
        }

        public String getDisplayName() {
            return name;
        }

        public UUID getUniqueId() {
            return uuid(name);
        }
    }

    // the UUID that an offline-mode server gives a name
    static UUID uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public static JavaPlugin load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
        pluginName = (String) description.get("name");
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
            commands.put((String) name, new PluginCommand());
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public static Person join(String name, boolean op) {
        // Fires on the calling thread, whereas Bukkit fires this event off the main thread.
        Bukkit.getPluginManager().callEvent(new AsyncPlayerPreLoginEvent(uuid(name)));
        Person player = new Person(name, op);
        players.put(name, player);
        return player;
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = load();
        Scanner in = new Scanner(System.in, StandardCharsets.UTF_8);
        String line;
        while (in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
            String[] words = line.split(" +", 2);
            if (words[0].equals("join") && words.length > 1)
                join(words[1].split(" +")[0], words[1].endsWith(" op"));
            else if (players.containsKey(words[0]) && words.length > 1)
                Bukkit.dispatchCommand(players.get(words[0]), words[1]);
            else
                Bukkit.dispatchCommand(console, line);
        }
        plugin.onDisable();
    }
}
