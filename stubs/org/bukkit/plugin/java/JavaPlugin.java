// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Console;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    public void onEnable() {
    }

    public void onDisable() {
    }

    public void saveDefaultConfig() {
        File file = new File("plugins/" + Console.pluginName, "config.yml");
        if (file.exists())
            return;
        file.getParentFile().mkdirs();
        try {
            // A missing /config.yml resource fails here with NullPointerException; Bukkit throws
            // IllegalArgumentException instead.
            Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() {
        // the stand-in keeps no configuration of its own: the plug-in reads config.yml itself
    }

    public PluginCommand getCommand(String name) {
        return Console.commands.get(name);
    }
}
