package me.alp.wMR;

import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class WMRBreakListener implements Listener {

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        Block block = event.getBlock();
        // Maden dışında kırılan bloklarda hiçbir şey değişmez
        if (MineManager.getMines().stream().noneMatch(mine -> mine.contains(block))) return;
        Player player = event.getPlayer();

        // Otomatik Envanter: düşen eşyalar doğrudan oyuncunun envanterine
        if (SettingsManager.isAutoPickupEnabled()) {
            for (ItemStack drop : block.getDrops(player.getInventory().getItemInMainHand())) {
                player.getInventory().addItem(drop);
            }
            event.setDropItems(false);
        }

        // Kırma Ses Efekti
        if (SettingsManager.isSoundEnabled()) {
            player.playSound(block.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
        }
    }
}
