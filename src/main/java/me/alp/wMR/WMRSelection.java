/*
 * Lets a player mark the two corners of a region with a wooden hoe held in the main hand. A left
 * click on a block stores its location as pos1, and a right click stores it as pos2, each keyed by
 * the player's UUID. The maps are public and static so other code can read a player's latest
 * selection, and each new click replaces the previous entry.
 */
package me.alp.wMR;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class WMRSelection implements Listener {

    // Oyuncuların seçtiği koordinatları burada tutuyoruz.
    public static final HashMap<UUID, Location> pos1 = new HashMap<>();
    public static final HashMap<UUID, Location> pos2 = new HashMap<>();
    /**
     * Per-player block choice map; this class declares it but does not write to it.
     */
    public static final HashMap<UUID, Material> selectedBlock = new HashMap<>();

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();

        // Elindeki eşya TAHTA ÇAPA mı kontrol et
        if (player.getInventory().getItemInMainHand().getType() != Material.WOODEN_HOE) return;
        // Clicks on air carry no block, so they are ignored.
        if (event.getClickedBlock() == null) return;

        UUID uuid = player.getUniqueId();

        // Sol Tık -> 1. Konum (Pos 1)
        if (event.getAction() == Action.LEFT_CLICK_BLOCK) {
            event.setCancelled(true); // Bloğun kırılmasını engelle
            pos1.put(uuid, event.getClickedBlock().getLocation());
            player.sendMessage(LanguageManager.getMsg(uuid, ChatColor.GREEN + "[WMR] 1. Konum (Pos1) seçildi!", ChatColor.GREEN + "[WMR] Position 1 (Pos1) selected!"));
        }
        // Sağ Tık -> 2. Konum (Pos 2)
        else if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            event.setCancelled(true); // Blok menüsünün açılmasını engelle
            pos2.put(uuid, event.getClickedBlock().getLocation());
            player.sendMessage(LanguageManager.getMsg(uuid, ChatColor.GREEN + "[WMR] 2. Konum (Pos2) seçildi!", ChatColor.GREEN + "[WMR] Position 2 (Pos2) selected!"));
        }
    }
}
