// Stand-in for Bukkit's org.bukkit.configuration.file.FileConfiguration.
package org.bukkit.configuration.file;

import java.util.Map;

public abstract class FileConfiguration {
    Map<?, ?> values = Map.of();

    public String getString(String path) {
        Object value = values;
        for (String key : path.split("\\."))
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value == null ? null : value.toString();
    }
}
