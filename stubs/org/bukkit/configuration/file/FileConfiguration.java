/*
 * Unlike Bukkit, a dotted path is looked up as one whole key here, not as nested sections.
 */
package org.bukkit.configuration.file;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for Bukkit's FileConfiguration: the top-level keys of a YAML file.
 */
public record FileConfiguration(Map<String, Object> values) {

    public boolean getBoolean(String path, boolean def) {
        return values.get(path) instanceof Boolean value ? value : def;
    }

    public String getString(String path) {
        return values.get(path) instanceof String text ? text : null;
    }

    public List<String> getStringList(String path) {
        return values.get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }
}
