// Stand-in for the Bukkit API's ItemFlag: the tooltip parts that NDealer hides.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS, HIDE_ATTRIBUTES, HIDE_POTION_EFFECTS
}
