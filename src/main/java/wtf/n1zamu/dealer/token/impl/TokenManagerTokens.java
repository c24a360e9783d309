/*
 * Uses the TokenManager plugin as tokens. take removes by name with no online check, while get
 * needs an online player. get returns -1 when the player is offline or no balance is present.
 */
package wtf.n1zamu.dealer.token.impl;

import java.util.OptionalLong;

import me.realized.tokenmanager.TokenManagerPlugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import wtf.n1zamu.dealer.token.Tokens;

public class TokenManagerTokens implements Tokens {
    @Override
    public void take(String player, int amount) {
        TokenManagerPlugin.getInstance().removeTokens(player, amount, true);
    }

    @Override
    public int get(String player) {
        Player p = Bukkit.getPlayerExact(player);
        if(p == null) return -1;
        OptionalLong tokensOptional = TokenManagerPlugin.getInstance().getTokens(p);
        if(!tokensOptional.isPresent()) return -1;
        // The long balance is narrowed to int to fit the Tokens interface.
        return (int) tokensOptional.getAsLong();
    }
}
