/*
 * Holds one shop entry, read from items.yml when it is constructed. Every value sits under the
 * path category.key, where the category comes from the ItemType, so key sword of DEFAULT reads its
 * price from default_items.sword.price. All fields are final, so edits to the file reach only
 * instances built afterwards.
 */
package wtf.n1zamu.dealer.dto;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;

import wtf.n1zamu.dealer.NDealer;
import wtf.n1zamu.dealer.dto.type.ItemType;
import wtf.n1zamu.dealer.util.ConfigUtil;

public class DealerItem {

    private final ItemType type;
    private final int price;
    private final int needLvl;
    private final int count;
    private final int slot;
    private final int modelData;
    private final int color;
    private final String name;
    private final String key;
    private final String headId;
    private final Material material;
    private final List<String> commands;
    private final List<String> lore;
    private final boolean hideEnchants;
    private final boolean attributes;
    private final boolean potions;

    /**
     * Requires the plugin's items config to be loaded already; NDealer loads it before it creates
     * the holder that builds these items.
     */
    public DealerItem(String key, ItemType type) {
        final FileConfiguration itemConfig = NDealer.getPlugin(NDealer.class).getItemsConfig();
        this.key = key;
        this.type = type;

        // The optional fields fall back to sentinels when absent: headId becomes null, and
        // modelData and color become -1. DealerHolder checks for these values before applying each
        // field.
        if(itemConfig.contains(type.getCategoryPath() + "." + key + ".headId")) {
            headId = itemConfig.getString(type.getCategoryPath() + "." + key + ".headId");
        } else headId = null;

        if(itemConfig.contains(type.getCategoryPath() + "." + key + ".modelData")) {
            modelData = itemConfig.getInt(type.getCategoryPath() + "." + key + ".modelData");
        } else modelData = -1;

        if(itemConfig.contains(type.getCategoryPath() + "." + key + ".color")) {
            color = itemConfig.getInt(type.getCategoryPath() + "." + key + ".color");
        } else color = -1;

        // The Bukkit getters read missing numeric keys as 0 and missing booleans as false, so an
        // item with no price or slot costs 0 and sits in slot 0.
        price = itemConfig.getInt(type.getCategoryPath() + "." + key + ".price");
        needLvl = itemConfig.getInt(type.getCategoryPath() + "." + key + ".needLvl");
        lore = ConfigUtil.getColoredLoreByPath(type.getCategoryPath() + "." + key + ".lore");
        commands = ConfigUtil.getColoredLoreByPath(type.getCategoryPath() + "." + key + ".commands");
        // The material name is upper-cased before lookup, so diamond_sword matches DIAMOND_SWORD.
        // An unknown name makes Material.valueOf throw IllegalArgumentException, which aborts
        // construction.
        material = Material.valueOf(ConfigUtil.getColoredStringByPath(type.getCategoryPath() + "." + key + ".material").toUpperCase());
        name = ConfigUtil.getColoredStringByPath(type.getCategoryPath() + "." + key + ".name");
        count = itemConfig.getInt(type.getCategoryPath() + "." + key + ".count");
        slot = itemConfig.getInt(type.getCategoryPath() + "." + key + ".slot");
        // The hide-enchants flag is read from the key enchants, not from a key named hideEnchants.
        hideEnchants = itemConfig.getBoolean(type.getCategoryPath() + "." + key + ".enchants");
        attributes = itemConfig.getBoolean(type.getCategoryPath() + "." + key + ".attributes");
        potions = itemConfig.getBoolean(type.getCategoryPath() + "." + key + ".potions");
    }

    public ItemType getType() {
        return type;
    }

    public int getPrice() {
        return price;
    }

    public int getNeedLvl() {
        return needLvl;
    }

    public int getCount() {
        return count;
    }

    public int getSlot() {
        return slot;
    }

    public int getModelData() {
        return modelData;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public String getHeadId() {
        return headId;
    }

    public Material getMaterial() {
        return material;
    }

    public List<String> getCommands() {
        return commands;
    }

    public List<String> getLore() {
        return lore;
    }

    public boolean isHideEnchants() {
        return hideEnchants;
    }

    public boolean isAttributes() {
        return attributes;
    }

    public boolean isPotions() {
        return potions;
    }
}
