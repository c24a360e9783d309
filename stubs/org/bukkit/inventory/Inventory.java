// Stand-in for the Bukkit API's Inventory: titled slots with their holder; printed as a player sees it.
package org.bukkit.inventory;

public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.title = title;
        items = new ItemStack[size];
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    @Override
    public String toString() {
        final StringBuilder screen = new StringBuilder(title);
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) screen.append("\n  ").append(slot).append(": ").append(items[slot]);
        }
        return screen.toString();
    }
}
