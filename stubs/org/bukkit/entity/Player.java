// Stand-in for the Bukkit API's Player: a player of the example server, whose screen and messages it prints.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements CommandSender {
    private final String name;
    private final UUID uniqueId = UUID.randomUUID();
    // With nothing open, the top inventory is the player's crafting grid.
    private final InventoryView crafting = new InventoryView(new Inventory(null, 5, "Crafting"));
    private InventoryView view = crafting;

    public Player(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("to " + name + ": " + message);
    }

    public void chat(String msg) {
        if (msg.startsWith("/")) Bukkit.getServer().dispatchCommand(this, msg.substring(1));
        else System.out.println("<" + name + "> " + msg);
    }

    public InventoryView getOpenInventory() {
        return view;
    }

    public InventoryView openInventory(Inventory inventory) {
        System.out.println(name + " sees " + inventory);
        return view = new InventoryView(inventory);
    }

    public void closeInventory() {
        System.out.println(name + " closes the inventory");
        view = crafting;
    }
}
