// Stand-in for MobCoinsPlus's Extras: each player's mob coins, kept by UUID.
package com.chup.mobcoinsplus.extras;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public final class Extras {
    private static final Map<UUID, Integer> COINS = new HashMap<>();

    public static int getCoins(UUID uuid) {
        return COINS.getOrDefault(uuid, 0);
    }

    public static void setCoins(Player player, int amount) {
        COINS.put(player.getUniqueId(), amount);
    }

    public static void removeCoins(Player player, int amount) {
        COINS.merge(player.getUniqueId(), -amount, Integer::sum);
    }
}
