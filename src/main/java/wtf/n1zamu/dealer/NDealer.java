/*
 * Starts the dealer plugin. On enable it stops unless the battle pass hook reports as loaded, then
 * picks a token backend, wires the dealer command, writes the default files and loads items.yml.
 * Only after that does it build the single DealerHolder and register the listener, because the
 * holder reads the items config in its constructor. On disable, any player viewing a DealerHolder
 * menu has it closed. The getters give the other classes the shared items config, holder and token
 * backend.
 */
package wtf.n1zamu.dealer;

import cn.muyang.nativeobfuscator.Native;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import wtf.n1zamu.dealer.command.CommandManager;
import wtf.n1zamu.dealer.holder.DealerHolder;
import wtf.n1zamu.dealer.listener.DealerListener;
import wtf.n1zamu.dealer.token.Tokens;
import wtf.n1zamu.dealer.token.impl.MobCoinPlusTokens;
import wtf.n1zamu.dealer.token.impl.TokenManagerTokens;
import wtf.n1zamu.dealer.util.HookUtil;

public final class NDealer extends JavaPlugin {

    private FileConfiguration itemsConfig;
    private DealerHolder holder;
    private Tokens tokens;

    @Native
    @Override
    public void onEnable() {
        if(!HookUtil.isBattlePassLoaded()) {
            getPluginLoader().disablePlugin(this);
            return;
        }

        // The backend is chosen once per enable: if the named class can be loaded,
        // MobCoinPlusTokens is used, otherwise TokenManagerTokens.
        try {
            Class.forName("com.chup.mobcoinsplus.Main");
            tokens = new MobCoinPlusTokens();
        } catch(ClassNotFoundException e) {
            tokens = new TokenManagerTokens();
        }

        final PluginCommand command = getCommand("dealer");
        // getCommand returns null when dealer is not declared in the plugin descriptor, and the
        // plugin then disables itself rather than failing at setExecutor.
        if(command == null) {
            getPluginLoader().disablePlugin(this);
            return;
        }
        command.setExecutor(new CommandManager());

        Bukkit.getLogger().info("[NDealer] Успешно загружен!");
        // Neither call overwrites files already in the data folder, so edits made on the server
        // survive restarts.
        saveDefaultConfig();
        saveResource("items.yml", false);
        itemsConfig = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "items.yml"));
        holder = new DealerHolder();
        Bukkit.getPluginManager().registerEvents(new DealerListener(), this);
    }

    @Override
    public void onDisable() {
        Bukkit.getLogger().info("[NDealer] Досвидос!");
        Bukkit.getOnlinePlayers().forEach(p -> {
            if(!(p.getOpenInventory().getTopInventory().getHolder() instanceof DealerHolder)) return;
            p.closeInventory();
        });
    }

    public FileConfiguration getItemsConfig() {
        return itemsConfig;
    }

    public DealerHolder getHolder() {
        return holder;
    }

    public Tokens getTokens() {
        return tokens;
    }
}
