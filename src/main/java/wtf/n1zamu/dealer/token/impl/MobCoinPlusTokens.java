/*
 * Uses MobCoinsPlus coins as tokens, looking up the online player by exact name. For an offline
 * player, get returns -1 and take removes nothing.
 */
package wtf.n1zamu.dealer.token.impl;

import com.chup.mobcoinsplus.extras.Extras;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import wtf.n1zamu.dealer.token.Tokens;

public class MobCoinPlusTokens implements Tokens {
    @Override
    public void take(String player, int amount) {
        Player p = Bukkit.getPlayerExact(player);
        if(p == null) return;
        Extras.removeCoins(p, amount);
    }

    @Override
    public int get(String player) {
        Player p = Bukkit.getPlayerExact(player);
        if(p == null) return -1;
        return Extras.getCoins(p.getUniqueId());
    }
}
