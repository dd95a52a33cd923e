package me.alp.wMR;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class WasabiMineTest extends ServerTest {

    @Test
    void stopWritesBothFilesAndStartReadsSettings() throws Exception {
        server.stop();
        assertTrue(new File(plugins, "WMR/mines.yml").exists());
        YamlConfiguration settings = yml("settings.yml");
        settings.set("sound-enabled", false);
        settings.save(new File(plugins, "WMR/settings.yml"));

        start();
        run("/wmr", 15);
        assertEquals(Material.JUKEBOX, slot(11).getType());
        assertEquals(Material.HOPPER, slot(15).getType());
    }

    @Test
    void wmrOpensMainMenuAndConsoleGetsUsage() {
        run("/wmr");
        assertEquals("WMR - Ana Menü", menu());
        assertEquals(List.of(Material.DIAMOND_PICKAXE, Material.CHEST, Material.REDSTONE_TORCH, Material.PAPER),
                List.of(slot(11).getType(), slot(13).getType(), slot(15).getType(), slot(26).getType()));

        List<String> console = new ArrayList<>();
        assertFalse(server.getPluginCommand("wmr").execute(console::add, "wmr", new String[0]));
        assertEquals(List.of("/wmr [dil|lang tr|en]"), console);
    }

    @Test
    void languageFollowsCommandAndMenuButton() {
        run("/wmr lang en");
        assertEquals("[WMR] Language set to: EN", lastMessage());
        run("/wmr", 15);
        assertEquals("WMR - Settings", menu());

        run("/wmr", 26);
        assertEquals("WMR - Ana Menü", menu());
        assertEquals("Language / Dil: TR", name(26));

        run("/wmr lang de");
        assertEquals(1, player.messages.size());
        assertEquals("WMR - Ana Menü", menu());
    }

    @Test
    void settingsClicksFlipAndAreWritten() {
        run("/wmr", 15, 11);
        assertEquals("Kırma Ses Efekti: KAPALI", name(11));
        assertFalse(yml("settings.yml").getBoolean("sound-enabled", true));

        run(15);
        assertEquals("Otomatik Envanter: KAPALI", name(15));
        assertFalse(yml("settings.yml").getBoolean("auto-pickup-enabled", true));

        run(26);
        assertEquals("WMR - Ana Menü", menu());
    }

    @Test
    void woodenHoeSelectsBothCorners() {
        player.getInventory().setItemInMainHand(new ItemStack(Material.STONE));
        assertFalse(server.interact(player, Action.LEFT_CLICK_BLOCK, 0, 0, 0));
        assertTrue(player.messages.isEmpty());

        player.getInventory().setItemInMainHand(new ItemStack(Material.WOODEN_HOE));
        assertTrue(server.interact(player, Action.LEFT_CLICK_BLOCK, 0, 0, 0));
        assertEquals("[WMR] 1. Konum (Pos1) seçildi!", lastMessage());
        assertTrue(server.interact(player, Action.RIGHT_CLICK_BLOCK, 1, 1, 1));
        assertEquals("[WMR] 2. Konum (Pos2) seçildi!", lastMessage());
    }

    @Test
    void blockGalleryPagesAndCloses() {
        run("/wmr", 11);
        assertEquals("Maden Bloğu Seç - Sayfa 1", menu());
        assertEquals(Material.STONE, slot(0).getType());
        assertNull(slot(45));

        run(53);
        assertEquals("Maden Bloğu Seç - Sayfa 2", menu());
        run(45);
        assertEquals("Maden Bloğu Seç - Sayfa 1", menu());
        run(49);
        assertNull(menu());
    }
}
