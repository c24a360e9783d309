// Stand-in for the Bukkit API's Material: the materials that NDealer and the shipped items.yml name.
package org.bukkit;

public enum Material {
    CLOCK, DIAMOND, POTION, SPLASH_POTION, LINGERING_POTION, TIPPED_ARROW, PLAYER_HEAD, NETHERITE_INGOT,
    GOLDEN_APPLE, ENCHANTED_GOLDEN_APPLE, EXPERIENCE_BOTTLE
}
