// Stand-in for the Bukkit API's Enchantment: the enchantment that NDealer names.
package org.bukkit.enchantments;

public enum Enchantment {
    VANISHING_CURSE
}
