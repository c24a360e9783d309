/*
 * Turns clicks in a dealer shop menu into purchases. While a DealerHolder inventory is on top,
 * every click is cancelled. A click on a slot of that inventory that maps to a DealerItem is then
 * checked in order: the player's token balance, then their battle-pass level worked out from
 * stored experience. If both pass, the item's commands run, and only after that is the price taken
 * and the buy message sent.
 */
package wtf.n1zamu.dealer.listener;

import cn.muyang.nativeobfuscator.Native;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import wtf.n1zamu.NBattlePass;
import wtf.n1zamu.dealer.NDealer;
import wtf.n1zamu.dealer.dto.DealerItem;
import wtf.n1zamu.dealer.holder.DealerHolder;
import wtf.n1zamu.dealer.util.ConfigUtil;
import wtf.n1zamu.util.LevelFormatUtil;

public class DealerListener implements Listener {
    @EventHandler
    @Native
    public void onClick(InventoryClickEvent e) {
        if (!(e.getWhoClicked() instanceof Player)) return;
        Player p = (Player) e.getWhoClicked();
        NDealer plugin = NDealer.getPlugin(NDealer.class);
        if (p.getOpenInventory().getTopInventory().getHolder() == null) return;

        // This cancel comes before the clicked-inventory checks, so it also blocks clicks in the
        // player's own inventory while the menu is open.
        if( p.getOpenInventory().getTopInventory().getHolder() instanceof DealerHolder ) e.setCancelled(true);

        if (e.getClickedInventory() == null) return;
        if (e.getClickedInventory().getHolder() == null) return;
        if (!(e.getClickedInventory().getHolder() instanceof DealerHolder)) return;
        // The slot is looked up in the items map of the holder the plugin returns, not the clicked
        // inventory's holder; slots not in the map do nothing.
        DealerItem dealerItem = plugin.getHolder().getItemsMap().get(e.getSlot());
        if (dealerItem == null) return;

        // Token sources report -1 for an offline player, which fails this check for any price of
        // zero or more.
        if (plugin.getTokens().get(p.getName()) < dealerItem.getPrice()) {
            ConfigUtil.getColoredLoreByPathFromDefault("notEnoughMoney").forEach(p::sendMessage);
            return;
        }
        if (LevelFormatUtil.getLevel(NBattlePass.getInstance().getPlayerDataBase().getExp(p.getName())).getNumber() < dealerItem.getNeedLvl()) {
            ConfigUtil.getColoredLoreByPathFromDefault("notEnoughExp").forEach(line -> p.sendMessage(line.replace("%needLvl%", dealerItem.getNeedLvl()+"")));
            return;
        }

        dealerItem.getCommands().forEach(command -> {
            // Commands starting with "console;" run as the console and commands starting with
            // "player;" are chatted by the player; %player% becomes the player's name, and any
            // other line is skipped.
            if (command.startsWith("console;")) {
                Bukkit
                        .getServer()
                        .dispatchCommand(
                                Bukkit.getConsoleSender(),
                                command
                                        .replace("console;", "")
                                        .replace("%player%", p.getName())
                        );
            } else if (command.startsWith("player;")) {
                p.chat(
                        command
                                .replace("player;", "")
                                .replace("%player%", p.getName())
                );
            }
        });

        plugin.getTokens().take(p.getName(), dealerItem.getPrice());
        ConfigUtil.getColoredLoreByPathFromDefault("buyMessage").forEach(p::sendMessage);
    }
}
