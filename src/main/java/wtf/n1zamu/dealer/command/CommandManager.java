/*
 * Handles the plug-in's command by asking the main plug-in's holder to open its menu for the
 * player who sent it.
 */
package wtf.n1zamu.dealer.command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import wtf.n1zamu.dealer.NDealer;

public class CommandManager implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only a player gets the menu.
        if (!(sender instanceof Player)) return true;
        NDealer.getPlugin(NDealer.class).getHolder().open((Player) sender);
        // Returning true keeps Bukkit from printing the command's usage text.
        return true;
    }
}
