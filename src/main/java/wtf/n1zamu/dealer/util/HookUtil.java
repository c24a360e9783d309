/*
 * Checks whether the battle-pass class can be loaded and caches its instance. getBattlePass
 * returns null until isBattlePassLoaded succeeds, and again after a failed check.
 */
package wtf.n1zamu.dealer.util;

import org.bukkit.Bukkit;

import wtf.n1zamu.NBattlePass;

public final class HookUtil {
    private static NBattlePass battlePass = null;

    public static boolean isBattlePassLoaded(){
        try {
            // If the class is missing, a warning is logged and false is returned instead of
            // throwing.
            Class.forName("wtf.n1zamu.NBattlePass");
        } catch (ClassNotFoundException e) {
            Bukkit.getLogger().warning("[NDealer] Умник ебаный, БП сначала купи");
            battlePass = null;
            return false;
        }
        battlePass = NBattlePass.getInstance();
        return true;
    }

    private HookUtil(){
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static NBattlePass getBattlePass() {
        return battlePass;
    }
}
