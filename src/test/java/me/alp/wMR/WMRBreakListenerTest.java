package me.alp.wMR;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.junit.jupiter.api.Test;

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
}
