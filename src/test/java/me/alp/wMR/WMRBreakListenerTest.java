package me.alp.wMR;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

class WMRBreakListenerTest extends ServerTest {

    @Test
    void breakingInAMineFollowsTheSettings() {
        createMine(0, 10);
        server.getWorld("world").getBlockAt(5, 0, 0).setType(Material.DIRT);
        server.breakBlock(player, 5, 0, 0);
        assertEquals(Material.DIRT, server.drops.get(0).getType());
        assertTrue(player.sounds.isEmpty());
        server.drops.clear();

        server.breakBlock(player, 0, 0, 0);
        assertEquals(Material.STONE, player.getInventory().getItem(0).getType());
        assertTrue(server.drops.isEmpty());
        assertEquals(List.of(Sound.ENTITY_EXPERIENCE_ORB_PICKUP), player.sounds);

        run("/wmr", 15, 11, 15);
        server.breakBlock(player, 1, 0, 0);
        assertEquals(Material.STONE, server.drops.get(0).getType());
        assertNull(player.getInventory().getItem(1));
        assertEquals(1, player.sounds.size());
        assertEquals(Material.AIR, block(1, 0, 0));
    }

    // Korumanın iptal ettiği kırma eşya vermez; dolu envantere sığmayan eşya yere düşer
    @Test
    void aCancelledBreakGivesNothingAndWhatDoesNotFitFalls() throws Exception {
        server.stop();
        server = new StandInServer(plugins);
        Protection protection = new Protection();
        server.registerEvents(protection, null);
        server.load();
        createMine(0, 10);
        server.breakBlock(player, 0, 0, 0);
        assertNull(player.getInventory().getItem(0));
        assertEquals(Material.STONE, block(0, 0, 0));

        protection.cancel = false;
        for (int i = 0; i < 36; i++) player.getInventory().setItem(i, new ItemStack(Material.DIRT));
        server.breakBlock(player, 0, 0, 0);
        assertEquals(Material.STONE, server.drops.get(0).getType());
    }

    public static class Protection implements Listener {
        boolean cancel = true;

        @EventHandler
        public void onBreak(BlockBreakEvent event) {
            event.setCancelled(cancel);
        }
    }
}
