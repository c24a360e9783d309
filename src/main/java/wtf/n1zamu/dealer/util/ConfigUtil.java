/*
 * Reads strings and lore lists from the plug-in's two configurations and turns their '&' colour
 * codes into the server's own codes, as the menu items need. The public methods only choose which
 * configuration the two private readers use.
 */
package wtf.n1zamu.dealer.util;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

import wtf.n1zamu.dealer.NDealer;

public final class ConfigUtil {

    // items.yml
    public static String getColoredStringByPath(String path) {
        return getColoredString(NDealer.getPlugin(NDealer.class).getItemsConfig(), path);
    }

    public static List<String> getColoredLoreByPath(String path) {
        return getColoredLore(NDealer.getPlugin(NDealer.class).getItemsConfig(), path);
    }

    // config.yml
    public static String getColoredStringByPathFromDefault(String path) {
        return getColoredString(NDealer.getPlugin(NDealer.class).getConfig(), path);
    }

    public static List<String> getColoredLoreByPathFromDefault(String path) {
        return getColoredLore(NDealer.getPlugin(NDealer.class).getConfig(), path);
    }

    private static String getColoredString(FileConfiguration config, String path) {
        // The path must hold a value: getString gives null for a missing path, and
        // translateAlternateColorCodes then throws.
        return ChatColor.translateAlternateColorCodes('&', config.getString(path));
    }

    private static List<String> getColoredLore(FileConfiguration config, String path) {
        // A missing path or a value that is not a list gives an empty lore list. Each line is
        // converted alone, so ['&7Five diamonds'] becomes one line starting with '§7'.
        return config.getStringList(path).stream()
                .map(line -> ChatColor.translateAlternateColorCodes('&', line))
                .collect(Collectors.toList());
    }

    private ConfigUtil(){
        // Throwing here also stops an instance made through reflection.
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
