package me.alp.wMR;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class MineTest extends ServerTest {

    @Test
    void createNeedsBothCornersThenFillsTheBox() {
        run("/wmr", 11, 0, 10);
        assertEquals("[WMR] Hata: Önce Tahta Çapa ile 1. ve 2. konumları seçmelisin!", lastMessage());
        assertNull(menu());

        createMine(0, 10);
        assertEquals("[WMR] Maden-1 başarıyla oluşturuldu! Süre: 1 Dk.", lastMessage());
        assertEquals(Material.STONE, block(0, 0, 0));
        assertEquals(Material.STONE, block(1, 1, 1));
        assertEquals(Material.AIR, block(2, 1, 1));
        assertEquals("STONE", yml("mines.yml").getString("mines.Maden-1.type"));
    }

    @Test
    void listShowsMinesAndOpensTheEditMenu() {
        createMine(1, 11);
        run("/wmr", 13);
        assertEquals("Maden Listesi", menu());
        assertEquals(Material.GRANITE, slot(0).getType());
        assertEquals("Maden-1", name(0));
        assertEquals("§7Süre: §a3 Dk", slot(0).getItemMeta().getLore().get(1));

        run(0);
        assertEquals("Düzenle: Maden-1", menu());
        run(26, 49);
        assertEquals("WMR - Ana Menü", menu());
    }

    @Test
    void editRefillsChangesBlockAndTimeAndDeletes() {
        createMine(0, 10);
        server.breakBlock(player, 0, 0, 0);
        run("/wmr", 13, 0, 10);
        assertEquals(Material.STONE, block(0, 0, 0));

        run(12, 2);
        assertEquals(Material.DIORITE, block(1, 1, 1));
        assertEquals("Düzenle: Maden-1", menu());

        run(14, 11);
        server.breakBlock(player, 0, 0, 0);
        server.tick(1200);
        assertEquals(Material.AIR, block(0, 0, 0));
        server.tick(2400);
        assertEquals(Material.DIORITE, block(0, 0, 0));

        run(16);
        assertEquals("Maden Listesi", menu());
        assertNull(slot(0));
        assertFalse(yml("mines.yml").contains("mines.Maden-1"));
    }

    @Test
    void timerRefillsEveryIntervalUntilDeleted() {
        createMine(0, 10);
        for (int round = 0; round < 2; round++) {
            server.breakBlock(player, 1, 0, 1);
            server.tick(1199);
            assertEquals(Material.AIR, block(1, 0, 1));
            server.tick(1);
            assertEquals(Material.STONE, block(1, 0, 1));
        }

        run("/wmr", 13, 0, 16);
        server.breakBlock(player, 1, 0, 1);
        server.tick(2400);
        assertEquals(Material.AIR, block(1, 0, 1));
    }

    @Test
    void restartBringsMinesBackAndNumberingGoesOn() throws Exception {
        createMine(0, 10);
        restart();
        assertEquals(Material.STONE, block(1, 1, 1));
        server.breakBlock(player, 1, 1, 1);
        server.tick(1200);
        assertEquals(Material.STONE, block(1, 1, 1));

        createMine(1, 10);
        assertEquals("[WMR] Maden-2 başarıyla oluşturuldu! Süre: 1 Dk.", lastMessage());
    }
}
