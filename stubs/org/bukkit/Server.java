// Stand-in for the Minecraft server, and the example server that the README starts: it enables the plug-in
// of plugin.yml beside the stand-in plug-ins named on its command line, then plays console lines (README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.chup.mobcoinsplus.extras.Extras;
import me.realized.tokenmanager.TokenManagerPlugin;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import wtf.n1zamu.NBattlePass;

/**
 * In Bukkit, Server is an interface and the console is a separate sender. Here the server object
 * itself is the console that Bukkit.getConsoleSender returns, named CONSOLE.
 */
public class Server implements CommandSender {
    // The plug-in's class loader finds the classes of the stand-in plug-ins named, and of no others.
    private static final Map<String, String> PLUGIN_PACKAGES = Map.of(
            "NBattlePass", "wtf.n1zamu.", "TokenManager", "me.realized.", "MobCoinsPlus", "com.chup.");

    final Map<String, Player> players = new LinkedHashMap<>();
    final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final JavaPlugin plugin;

    public Server(Collection<String> pluginNames) throws ReflectiveOperationException {
        Bukkit.setServer(this);
        final FileConfiguration description = YamlConfiguration.loadConfiguration(
                new InputStreamReader(getClass().getResourceAsStream("/plugin.yml")));
        description.getConfigurationSection("commands").getKeys(false).forEach(name -> commands.put(name, new PluginCommand()));
        final String main = description.getString("main");
        final String ownPackage = main.substring(0, main.lastIndexOf('.') + 1);
        final ClassLoader loader = new ClassLoader(getClass().getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (name.startsWith(ownPackage)) {
                    final Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) return loaded;
                    try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                        final byte[] bytes = in.readAllBytes();
                        return defineClass(name, bytes, 0, bytes.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
                for (String other : PLUGIN_PACKAGES.keySet()) {
                    if (!pluginNames.contains(other) && name.startsWith(PLUGIN_PACKAGES.get(other))) throw new ClassNotFoundException(name);
                }
                return super.loadClass(name, resolve);
            }
        };
        plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
        pluginManager.enablePlugin(plugin);
    }

    public static void main(String[] args) throws Exception {
        final Server server = new Server(Arrays.asList(args));
        final BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) server.handle(line);
        server.stop();
    }

    public void handle(String line) {
        final String[] words = line.trim().split("\\s+");
        final Player player = players.get(words[0]);
        try {
            if (words[0].equals("join")) {
                final Player joined = new Player(words[1]);
                TokenManagerPlugin.getInstance().setTokens(joined, Long.parseLong(words[2]));
                Extras.setCoins(joined, Integer.parseInt(words[2]));
                NBattlePass.getInstance().getPlayerDataBase().setExp(words[1], Integer.parseInt(words[3]));
                players.put(words[1], joined);
                System.out.println(words[1] + " joined");
            } else if (player == null) {
                System.out.println("No player " + words[0] + " has joined");
            } else if (words[1].equals("click")) {
                final int slot = Integer.parseInt(words[2]);
                pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory().getTopInventory(), slot));
            } else {
                player.chat(String.join(" ", Arrays.copyOfRange(words, 1, words.length)));
            }
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            System.out.println("Cannot read: " + line);
        }
    }

    public void stop() {
        pluginManager.disablePlugin(plugin);
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * Only commands from plugin.yml that have an executor run here. Any other line, such as /give
     * or /me, is just printed as run and gives false, whereas Bukkit also runs the server's own
     * commands.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        final String[] words = commandLine.split(" ");
        final PluginCommand command = commands.get(words[0]);
        if (command == null || command.getExecutor() == null) {
            System.out.println(sender.getName() + " runs /" + commandLine);
            return false;
        }
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public String getName() {
        return "CONSOLE";
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(message);
    }
}
