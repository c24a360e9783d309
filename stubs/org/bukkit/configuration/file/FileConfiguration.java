// Stand-in for the Bukkit API's FileConfiguration, also serving as the ConfigurationSection that
// getConfigurationSection returns: the values of a YAML map, read on dotted paths.
package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class FileConfiguration {
    private final Map<String, Object> values;

    FileConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    public Object get(String path) {
        Object value = values;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        final Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        final Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public List<String> getStringList(String path) {
        final Object value = get(path);
        return value instanceof List ? ((List<?>) value).stream().map(String::valueOf).collect(Collectors.toList()) : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    public FileConfiguration getConfigurationSection(String path) {
        final Object value = get(path);
        return value instanceof Map ? new FileConfiguration((Map<String, Object>) value) : null;
    }

    /**
     * The deep flag is ignored, so only this level's keys come back, whereas Bukkit with deep true
     * also lists nested paths.
     */
    public Set<String> getKeys(boolean deep) {
        return values.keySet();
    }
}
