/*
 * Builds the dealer menu. The constructor reads every default item and at most three special items
 * into itemsMap, keyed by slot. NDealer creates one holder per enable, so the special picks stay
 * fixed until the next enable. Each open call makes a new inventory owned by this holder and
 * places the balance info item, then every mapped item rendered through getByMerchantItem and
 * addDetailsToMeta. Because this holder owns the inventories, other code can recognise the menu by
 * its holder type, as onDisable does.
 */
package wtf.n1zamu.dealer.holder;

import cn.muyang.nativeobfuscator.Native;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.inventory.meta.SkullMeta;

import wtf.n1zamu.dealer.NDealer;
import wtf.n1zamu.dealer.dto.DealerItem;
import wtf.n1zamu.dealer.dto.type.ItemType;
import wtf.n1zamu.dealer.util.ConfigUtil;

public class DealerHolder implements InventoryHolder {

    /**
     * Keyed by slot, so an item put into a slot that is already taken replaces the earlier one;
     * special items are added after the defaults and win such clashes.
     */
    public Map<Integer, DealerItem> itemsMap = new HashMap<>();
    private final Inventory INVENTORY;
    private final NDealer plugin = NDealer.getPlugin(NDealer.class);

    public DealerHolder() {
        // Bukkit requires the size of a chest inventory to be a multiple of 9 and throws
        // IllegalArgumentException otherwise.
        this.INVENTORY = Bukkit.createInventory(this,
                plugin.getConfig().getInt("menu.size"),
                ConfigUtil.getColoredStringByPathFromDefault("menu.title")
        );

        fillItemsMap();
    }

    @Override
    public Inventory getInventory() {
        return INVENTORY;
    }

    public void open(Player player) {
        final Inventory inventory = Bukkit.createInventory(this,
                plugin.getConfig().getInt("menu.size"),
                ConfigUtil.getColoredStringByPathFromDefault("menu.title"));
        // The info item is placed first, so a dealer item configured for the same slot overwrites
        // it.
        inventory.setItem(plugin.getConfig().getInt("info.slot"), getInfoItem(player));
        this.itemsMap.forEach((key, value) -> {
            final ItemStack item = new ItemStack(value.getMaterial());
            item.setAmount(value.getCount());
            item.setItemMeta(this.getByMerchantItem(item, value));

            inventory.setItem(value.getSlot(), item);
        });
        player.openInventory(inventory);
    }

    private ItemStack getInfoItem(Player player) {
        final ItemStack infoItem = new ItemStack(Material.CLOCK);
        final ItemMeta itemMeta = infoItem.getItemMeta();

        itemMeta.setCustomModelData(plugin.getConfig().getInt("info.modelData"));
        // In each lore line, %balance% is replaced by the player's balance from the shared token
        // backend, then the & colour codes are translated; the balance is read at open time.
        itemMeta.setLore(plugin.getConfig().getStringList("info.lore").stream().map(line -> ChatColor.translateAlternateColorCodes('&',
                line.replace("%balance%", plugin.getTokens().get(player.getName()) + ""))).collect(Collectors.toList()));

        itemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("info.name")));
        infoItem.setItemMeta(itemMeta);

        return infoItem;
    }

    @Native
    private ItemMeta getByMerchantItem(ItemStack item, DealerItem dealerItem) {
        final ItemMeta itemMeta = item.getItemMeta();
        if (dealerItem.getModelData() != -1) itemMeta.setCustomModelData(dealerItem.getModelData());

        PotionMeta potionMeta = null;

        SkullMeta skullMeta = null;

        // Color is a packed 0xRRGGBB value and is applied only to tipped arrows and to materials
        // whose name contains POTION; Color.fromRGB rejects values above 0xFFFFFF.
        if (dealerItem.getColor() != -1 && (item.getType() == Material.TIPPED_ARROW || item.getType().name().contains("POTION"))) {
            potionMeta = (PotionMeta) itemMeta;
            potionMeta.setColor(Color.fromRGB(dealerItem.getColor()));
        }

        if (dealerItem.getHeadId() != null && item.getType() == Material.PLAYER_HEAD) {
            skullMeta = (SkullMeta) itemMeta;

            // Apply the texture through the meta's non-public setProfile method
            final GameProfile gameProfile = new GameProfile(UUID.randomUUID(), null);
            // The headId string is stored as the textures property on a new profile with a random
            // UUID.
            gameProfile.getProperties().put("textures", new Property("textures", dealerItem.getHeadId()));
            try {
                final Method method = skullMeta.getClass().getDeclaredMethod("setProfile", GameProfile.class);
                method.setAccessible(true);
                method.invoke(skullMeta, gameProfile);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex) {
                ex.printStackTrace();
            }
        }

        // skullMeta and potionMeta are the same object as itemMeta under a narrower type, so the
        // details are applied once to whichever view was set, with the skull checked first.
        if (skullMeta != null) {
            this.addDetailsToMeta(skullMeta, dealerItem);
            return skullMeta;
        }
        if (potionMeta != null) {
            this.addDetailsToMeta(potionMeta, dealerItem);
            return potionMeta;
        }

        this.addDetailsToMeta(itemMeta, dealerItem);
        return itemMeta;
    }

    @Native
    private void addDetailsToMeta(ItemMeta meta, DealerItem dealerItem) {
        meta.setDisplayName(dealerItem.getName());
        meta.setLore(dealerItem.getLore());

        if (dealerItem.getModelData() != -1) meta.setCustomModelData(dealerItem.getModelData());

        if (dealerItem.isHideEnchants()) {
            // A level 1 Vanishing Curse combined with the flag that hides enchantments gives the
            // item the enchanted glint without showing an enchantment line.
            meta.addEnchant(Enchantment.VANISHING_CURSE, 1, false);
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }

        if (dealerItem.isPotions()) meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        if (dealerItem.isAttributes()) meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
    }

    @Native
    private void fillItemsMap() {
        plugin.getItemsConfig().getConfigurationSection(ItemType.DEFAULT.getCategoryPath()).getKeys(false)
                .forEach(key -> {
                    final DealerItem item = new DealerItem(key, ItemType.DEFAULT);
                    itemsMap.put(item.getSlot(), item);
                });

        // At most three randomly chosen special items are added
        final AtomicInteger specialItemsCount = new AtomicInteger();
        plugin.getItemsConfig().getConfigurationSection(ItemType.SPECIAL.getCategoryPath()).getKeys(false)
                .forEach(key -> {
                    // The key list is read again and shuffled on each pass of the outer loop, but
                    // the shared counter stops insertions after three in total across all passes.
                    // With five keys, the first pass inserts three and every later pass breaks at
                    // once.
                    final List<String> keys = new ArrayList<>(plugin.getItemsConfig()
                            .getConfigurationSection(ItemType.SPECIAL.getCategoryPath())
                            .getKeys(false));
                    Collections.shuffle(keys);
                    for (String specialKey : keys) {
                        if (specialItemsCount.get() >= 3) break;

                        final DealerItem item = new DealerItem(specialKey, ItemType.SPECIAL);
                        itemsMap.put(item.getSlot(), item);
                        specialItemsCount.getAndIncrement();
                    }
                });

    }

    public Map<Integer, DealerItem> getItemsMap() {
        return itemsMap;
    }

    public NDealer getPlugin() {
        return plugin;
    }
}
