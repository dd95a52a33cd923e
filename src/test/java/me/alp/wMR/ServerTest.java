package me.alp.wMR;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;

// Eklenti, bir sunucunun yüklediği gibi plugin.yml'den yüklenir; oyuncu komut ve tıklamalarla sürer
abstract class ServerTest {
    @TempDir
    File plugins;
    StandInServer server;
    final StandInPlayer player = new StandInPlayer();

    @BeforeEach
    void start() throws Exception {
        server = new StandInServer(plugins);
        server.load();
    }

    void restart() throws Exception {
        server.stop();
        start();
    }

    void run(Object... steps) {
        for (Object step : steps) {
            if (step instanceof Integer slot) server.click(player, slot);
            else server.command(player, (String) step);
        }
    }

    // Tahta çapa ile (0,0,0)-(1,1,1) kutusunu seçip verilen bloğu ve süreyi seçer
    void createMine(int blockSlot, int timeSlot) {
        player.getInventory().setItemInMainHand(new ItemStack(Material.WOODEN_HOE));
        server.interact(player, Action.LEFT_CLICK_BLOCK, 0, 0, 0);
        server.interact(player, Action.RIGHT_CLICK_BLOCK, 1, 1, 1);
        player.getInventory().setItemInMainHand(null);
        run("/wmr", 11, blockSlot, timeSlot);
    }

    String menu() {
        return player.getOpenInventory() == null ? null : ChatColor.stripColor(player.getOpenInventory().getTitle());
    }

    ItemStack slot(int slot) {
        return player.getOpenInventory().getTopInventory().getItem(slot);
    }

    String name(int slot) {
        return ChatColor.stripColor(slot(slot).getItemMeta().getDisplayName());
    }

    String lastMessage() {
        return ChatColor.stripColor(player.messages.get(player.messages.size() - 1));
    }

    Material block(int x, int y, int z) {
        return server.getWorld("world").getBlockAt(x, y, z).getType();
    }

    YamlConfiguration yml(String name) {
        return YamlConfiguration.loadConfiguration(new File(plugins, "WMR/" + name));
    }
}
