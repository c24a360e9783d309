// Stand-in for the Bukkit API's Bukkit class: static access to the running example server (org.bukkit.Server).
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static Server server;

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Logger getLogger() {
        return Logger.getLogger("Minecraft");
    }

    public static PluginManager getPluginManager() {
        return server.pluginManager;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.players.values();
    }

    public static Player getPlayerExact(String name) {
        return server.players.get(name);
    }

    public static CommandSender getConsoleSender() {
        return server;
    }

    /**
     * Any size passes here, unlike Bukkit, which rejects sizes not a multiple of 9 from 9 to 54.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(owner, size, title);
    }
}
