// Stand-in for the Bukkit API's ItemMeta: an item's name, lore, model data, enchantments and hidden flags.
package org.bukkit.inventory.meta;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
    private String displayName;
    private List<String> lore;
    private Integer customModelData;
    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private final Set<ItemFlag> flags = new TreeSet<>();

    public void setDisplayName(String name) {
        displayName = name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore;
    }

    public void setCustomModelData(Integer data) {
        customModelData = data;
    }

    /**
     * The ignoreLevelRestriction flag is ignored here; Bukkit refuses a level outside the
     * enchantment's range when it is false.
     */
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        return !Objects.equals(enchants.put(ench, level), level);
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(Arrays.asList(itemFlags));
    }

    @Override
    public String toString() {
        return "'" + displayName + "' lore " + lore + " model " + customModelData + " enchants " + enchants + " flags " + flags;
    }
}
