// Stand-in for Bukkit's org.bukkit.Bukkit.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public final class Bukkit {

    private static final List<Listener> listeners = new ArrayList<>();

    private static final PluginManager pluginManager = new PluginManager() {
        public void registerEvents(Listener listener, Plugin plugin) {
            // Ignores plugin, unlike Bukkit, which unregisters a plugin's listeners when that
            // plugin is disabled.
            listeners.add(listener);
        }

        public void callEvent(Event event) {
            for (Listener listener : listeners)
                for (Method method : listener.getClass().getDeclaredMethods())
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.setAccessible(true);
                            method.invoke(listener, event);
                        } catch (ReflectiveOperationException e) {
                            e.printStackTrace();
                        }
                    }
        }
    };

    public static Player getPlayer(String name) {
        // Exact-name lookup, whereas Bukkit also matches case-insensitively and by prefix.
        return Console.players.get(name);
    }

    public static OfflinePlayer getOfflinePlayer(String name) {
        return () -> Console.uuid(name);
    }

    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = Console.commands.get(words[0]);
        if (command == null)
            return false;
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return (plugin, task) -> {
            // Runs at once on the calling thread, unlike Bukkit's asynchronous task.
            task.run();
            return new BukkitTask() {};
        };
    }
}
