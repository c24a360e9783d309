package wtf.n1zamu.dealer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.chup.mobcoinsplus.extras.Extras;
import me.realized.tokenmanager.TokenManagerPlugin;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.Test;

import wtf.n1zamu.dealer.token.impl.MobCoinPlusTokens;
import wtf.n1zamu.dealer.token.impl.TokenManagerTokens;

// Drives NDealer through the example server in stubs/ with console lines, and reads what it prints.
class NDealerTest {
    /**
     * The folder where the plug-in keeps config.yml and items.yml, relative to the working
     * directory. Files here outlive a test, so run resets items.yml itself.
     */
    private static final Path FOLDER = Path.of("plugins", "NDealer");
    /**
     * MobCoinsPlus is left out, so balances come from TokenManager unless a test adds it.
     */
    private static final String PLUGINS = "NBattlePass TokenManager";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    // items: the test's own items.yml, or null for the shipped one.
    private String run(String items, String plugins, String... lines) throws Exception {
        Files.createDirectories(FOLDER);
        // Deleting first means a test that passes null never sees the items.yml another test
        // wrote.
        Files.deleteIfExists(FOLDER.resolve("items.yml"));
        if (items != null) Files.writeString(FOLDER.resolve("items.yml"), items);
        // Autoflush makes every println reach the buffer before play reads it.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        // "NBattlePass TokenManager MobCoinsPlus" splits into three names, and each name lets the
        // class loader find that plug-in's package.
        server = new Server(List.of(plugins.split(" ")));
        return play(lines);
    }

    private String play(String... lines) throws Exception {
        // Resetting here drops what earlier lines printed, including output from enabling, so the
        // result holds only these lines.
        out.reset();
        for (String line : lines) server.handle(line);
        // Turning '§' back into '&' lets the assertions use the config's own codes, so "§8Dealer"
        // reads "&8Dealer".
        return out.toString("UTF-8").replace('\u00a7', '&');
    }

    @Test
    void enableSetsDealerOnlyWithBattlePass() throws Exception {
        assertTrue(run(null, PLUGINS, "join Steve 500 250", "Steve /dealer").contains("Steve sees &8Dealer"));
        assertTrue(Files.exists(FOLDER.resolve("config.yml")));
        // Without NBattlePass the command gets no executor, so the server only prints that Steve
        // ran it.
        assertTrue(run(null, "TokenManager MobCoinsPlus", "join Steve 500 250", "Steve /dealer").endsWith("Steve runs /dealer\n"));
    }

    @Test
    void openShowsTheBalanceAndTheEntriesWithTheirMeta() throws Exception {
        String menu = run(null, PLUGINS, "join Steve 500 250", "Steve /dealer");
        assertTrue(menu.contains("4: CLOCK x1 '&eYour tokens' lore [&7Balance: &f500] model 1"), menu);
        assertTrue(menu.contains("10: DIAMOND x5 '&bDiamonds' lore [&7Five diamonds] model null enchants {VANISHING_CURSE=1} flags [HIDE_ENCHANTS]\n"), menu);
        assertTrue(menu.contains("flags [HIDE_POTION_EFFECTS] colour #3399FF\n"), menu);
        assertTrue(menu.contains("model 7 enchants {} flags [HIDE_ATTRIBUTES] texture eyJ0"), menu);
        // Of the four special entries, three are drawn.
        assertEquals(3, menu.split("Special offer").length - 1, menu);
    }

    @Test
    void buyRunsTheCommandsTakesThePriceAndThanks() throws Exception {
        assertTrue(run(null, PLUGINS, "join Steve 500 250", "Steve /dealer", "Steve click 14").endsWith(
                "CONSOLE runs /give Steve player_head 1\nSteve runs /me bought a dealer head\nto Steve: &aThank you for your purchase!\n"));
        // The balance drops from 500 to 300, so the head in slot 14 costs 200 tokens.
        assertTrue(play("Steve /dealer").contains("&f300]"));
    }

    @Test
    void refusalsRunNothingAndTakeNothing() throws Exception {
        // Poor has too few tokens (99) for slot 10, and Low has too little experience (99) for its
        // level.
        run(null, PLUGINS, "join Poor 99 900", "join Low 500 99", "Poor /dealer", "Low /dealer");
        assertEquals("to Poor: &cYou do not have enough tokens.\n", play("Poor click 10"));
        assertEquals("to Low: &cYou need battle pass level 1.\n", play("Low click 10"));
        // Both balances, 99 and 500, are unchanged in the reopened menus.
        assertTrue(play("Poor /dealer", "Low /dealer").matches("(?s).*&f99].*&f500].*"));
    }

    @Test
    void clicksAreCancelledWhileTheMenuIsOnTopAndEmptySlotsDoNothing() throws Exception {
        run(null, PLUGINS, "join Steve 500 250");
        Player steve = Bukkit.getPlayerExact("Steve");
        InventoryClickEvent click = new InventoryClickEvent(steve, steve.getOpenInventory().getTopInventory(), 10);
        Bukkit.getPluginManager().callEvent(click);
        // With only his crafting grid open, Steve's click is left alone.
        assertFalse(click.isCancelled());

        play("Steve /dealer");
        click = new InventoryClickEvent(steve, steve.getOpenInventory().getTopInventory(), 0);
        Bukkit.getPluginManager().callEvent(click);
        assertTrue(click.isCancelled());
        // The click on empty slot 0 is cancelled but prints nothing.
        assertEquals("", play());
    }

    @Test
    void absentOptionalKeysLeaveTheMetaPlain() throws Exception {
        // The entries give only material, name, count and slot, so every optional part of the meta
        // stays unset.
        String menu = run("default_items:\n  arrow: {material: tipped_arrow, name: A, count: 1, slot: 0}\n"
                + "  head: {material: player_head, name: H, count: 1, slot: 1}\nspecial_items: {}\n",
                PLUGINS, "join Steve 500 250", "Steve /dealer");
        assertTrue(menu.contains("'A' lore [] model null enchants {} flags [] colour null\n"), menu);
        assertTrue(menu.contains("'H' lore [] model null enchants {} flags [] texture null\n"), menu);
    }

    @Test
    void tokensComeFromMobCoinsPlusWhenItLoadsAndAreMinusOneOffline() throws Exception {
        run(null, PLUGINS + " MobCoinsPlus", "join Steve 500 250", "Steve /dealer", "Steve click 12");
        Player steve = Bukkit.getPlayerExact("Steve");
        // Buying slot 12 takes 50 mob coins, from 500 to 450, and leaves the TokenManager balance
        // at 500.
        assertEquals(450, Extras.getCoins(steve.getUniqueId()));
        assertEquals(500, TokenManagerPlugin.getInstance().getTokens(steve).getAsLong());
        assertTrue(run(null, "NBattlePass MobCoinsPlus", "join Steve 500 250", "Steve /dealer").contains("&f500]"));
        // Ghost never joined, so both token sources give -1.
        assertEquals(-1, new MobCoinPlusTokens().get("Ghost"));
        assertEquals(-1, new TokenManagerTokens().get("Ghost"));
    }

    @Test
    void disableClosesOnlyOpenDealerMenus() throws Exception {
        run(null, PLUGINS, "join Steve 500 250", "join Alex 0 0", "Steve /dealer");
        // The menu output that run left in the buffer is dropped, so only what stop prints is
        // compared.
        out.reset();
        server.stop();
        // Alex joined but opened nothing, so only Steve's menu is closed.
        assertEquals("Steve closes the inventory\n", out.toString("UTF-8"));
    }
}
