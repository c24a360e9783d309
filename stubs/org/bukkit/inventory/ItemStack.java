// Stand-in for the Bukkit API's ItemStack: a material, an amount and the meta that fits the material.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemStack {
    private final Material type;
    private int amount = 1;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
        if (type == Material.PLAYER_HEAD) meta = new SkullMeta();
        else if (type == Material.TIPPED_ARROW || type.name().endsWith("POTION")) meta = new PotionMeta();
        else meta = new ItemMeta();
    }

    public Material getType() {
        return type;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Returns the stored meta itself, unlike Bukkit, which hands out a copy that needs
     * setItemMeta.
     */
    public ItemMeta getItemMeta() {
        return meta;
    }

    public boolean setItemMeta(ItemMeta itemMeta) {
        meta = itemMeta;
        return true;
    }

    @Override
    public String toString() {
        return type + " x" + amount + " " + meta;
    }
}
