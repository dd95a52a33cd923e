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
        // İptal edilen kırmada blok yerinde kalır, eşya verilmez
        if (event.isCancelled()) return;
        // Maden dışında kırılan bloklarda hiçbir şey değişmez
        if (MineManager.getMines().stream().noneMatch(mine -> mine.contains(block))) return;
        Player player = event.getPlayer();

        // Otomatik Envanter: düşen eşyalar doğrudan oyuncunun envanterine, sığmayanlar bloğun yerine düşer
        if (SettingsManager.isAutoPickupEnabled()) {
            for (ItemStack drop : block.getDrops(player.getInventory().getItemInMainHand())) {
                for (ItemStack left : player.getInventory().addItem(drop).values()) {
                    block.getLocation().getWorld().dropItemNaturally(block.getLocation(), left);
                }
            }
            event.setDropItems(false);
        }

        // Kırma Ses Efekti
        if (SettingsManager.isSoundEnabled()) {
            player.playSound(block.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, 1.0f, 1.0f);
        }
    }
}
