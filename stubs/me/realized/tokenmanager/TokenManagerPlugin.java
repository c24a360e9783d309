// Stand-in for the TokenManager plug-in: each player's token balance, kept by name.
package me.realized.tokenmanager;

import java.util.HashMap;
import java.util.Map;
import java.util.OptionalLong;

import org.bukkit.entity.Player;

public class TokenManagerPlugin {
    private static final TokenManagerPlugin INSTANCE = new TokenManagerPlugin();
    private final Map<String, Long> balances = new HashMap<>();

    public static TokenManagerPlugin getInstance() {
        return INSTANCE;
    }

    public OptionalLong getTokens(Player player) {
        final Long balance = balances.get(player.getName());
        return balance == null ? OptionalLong.empty() : OptionalLong.of(balance);
    }

    public void setTokens(Player player, long amount) {
        balances.put(player.getName(), amount);
    }

    public boolean removeTokens(String name, long amount, boolean silent) {
        return balances.computeIfPresent(name, (key, balance) -> balance - amount) != null;
    }
}
