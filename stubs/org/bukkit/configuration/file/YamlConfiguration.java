// Stand-in for the Bukkit API's YamlConfiguration: a FileConfiguration read from YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    private YamlConfiguration(Map<String, Object> values) {
        super(values == null ? new LinkedHashMap<>() : values);
    }

    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            Bukkit.getLogger().log(Level.SEVERE, "Cannot load " + file, e);
            return new YamlConfiguration(null);
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        // Malformed YAML throws here, unlike Bukkit, which logs it and returns an empty
        // configuration.
        return new YamlConfiguration(new Yaml().load(reader));
    }
}
