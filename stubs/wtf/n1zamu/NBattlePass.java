// Stand-in for the NBattlePass plug-in: each player's battle-pass exp, as the example server gives it.
package wtf.n1zamu;

import java.util.HashMap;
import java.util.Map;

public class NBattlePass {
    private static final NBattlePass INSTANCE = new NBattlePass();
    private final PlayerDataBase playerDataBase = new PlayerDataBase();

    public static NBattlePass getInstance() {
        return INSTANCE;
    }

    public PlayerDataBase getPlayerDataBase() {
        return playerDataBase;
    }

    public static class PlayerDataBase {
        private final Map<String, Integer> exp = new HashMap<>();

        public int getExp(String playerName) {
            return exp.getOrDefault(playerName, 0);
        }

        public void setExp(String playerName, int amount) {
            exp.put(playerName, amount);
        }
    }
}
