// Stand-in for the Bukkit API's JavaPlugin: a plug-in's main class, with its plugin.yml, its data folder
// plugins/<name> and the config.yml there.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;

public abstract class JavaPlugin {
    private static final Map<Class<?>, JavaPlugin> PLUGINS = new HashMap<>();
    private final FileConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("plugin.yml")));
    private FileConfiguration config;
    private boolean enabled;

    public JavaPlugin() {
        PLUGINS.put(getClass(), this);
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        return clazz.cast(PLUGINS.get(clazz));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public PluginCommand getCommand(String name) {
        return Bukkit.getServer().getPluginCommand(name);
    }

    public PluginManager getPluginLoader() {
        // Returns the PluginManager, whereas Bukkit's getPluginLoader gives the PluginLoader that
        // loaded the plug-in.
        return Bukkit.getPluginManager();
    }

    public File getDataFolder() {
        return new File("plugins", description.getString("name"));
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    public void saveResource(String resourcePath, boolean replace) {
        final File file = new File(getDataFolder(), resourcePath);
        if (file.exists() && !replace) return;
        file.getParentFile().mkdirs();
        // If the jar has no such resource, this stub fails with a NullPointerException from
        // Files.copy, whereas Bukkit throws an IllegalArgumentException.
        try (InputStream in = getResource(resourcePath)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }

    public FileConfiguration getConfig() {
        // Loads only the data-folder file; Bukkit also sets the config.yml bundled in the jar as
        // its defaults, but this stub does not.
        if (config == null) config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
        return config;
    }
}
