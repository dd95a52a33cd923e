/*
 * Routes clicks in the plugin's chest menus by matching the open view's title in either Turkish or
 * English, and cancels each handled click so items cannot be taken out. Each branch reads the raw
 * slot or the clicked item's material and opens the next menu through WMRMenus. A per-player map
 * records which mine is being edited. When an entry exists, the block and time menus change that
 * mine; otherwise they walk the creation flow, storing the chosen block in WMRSelection and
 * finally building a mine from the two selected corners.
 */
package me.alp.wMR;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class WMRMenuListener implements Listener {

    // Oyuncunun düzenlediği madeni takip etmek için geçici harita
    private static final Map<UUID, Mine> editingMine = new HashMap<>();

    @EventHandler
    public void onMenuClick(InventoryClickEvent event) {
        // Menus are recognised by substrings of the title, so titles produced by WMRMenus must
        // keep these phrases for their clicks to be handled here.
        String title = event.getView().getTitle();
        if (!(event.getWhoClicked() instanceof Player player)) return;
        UUID uuid = player.getUniqueId();

        // --- 1. ANA MENÜ (Main Menu) ---
        if (title.contains("WMR - Ana Menü") || title.contains("WMR - Main Menu")) {
            // The click is cancelled before any slot check, so even slots without a button cannot
            // be moved.
            event.setCancelled(true);
            // Raw slots count from 0 at the top inventory's first cell, so clicks in the player's
            // own inventory get numbers past the menu's size.
            int slot = event.getRawSlot();

            if (slot == 11) { // Yeni Maden
                // Clearing the remembered mine switches the block and time menus into creation
                // mode for this player.
                editingMine.remove(uuid);
                WMRMenus.openBlockMenu(player, 1);
            } else if (slot == 13) { // Madenlerim
                WMRMenus.openMineListMenu(player);
            } else if (slot == 15) { // Ayarlar
                WMRMenus.openSettingsMenu(player);
            } else if (slot == 26) { // Dil Değiştir
                String currentLang = LanguageManager.getLanguage(uuid);
                // Flips between the two codes; any language other than "tr" switches to "tr". The
                // main menu is then reopened so it is drawn again in the new language.
                LanguageManager.setLanguage(uuid, currentLang.equals("tr") ? "en" : "tr");
                WMRMenus.openMainMenu(player);
            }
        }

        // --- 2. AYARLAR MENÜSÜ (Settings Menu) ---
        else if (title.contains("WMR - Ayarlar") || title.contains("WMR - Settings")) {
            event.setCancelled(true);
            int slot = event.getRawSlot();

            if (slot == 11) {
                // The setter saves settings.yml at once, and the menu is reopened to redraw it.
                SettingsManager.setSoundEnabled(!SettingsManager.isSoundEnabled());
                WMRMenus.openSettingsMenu(player);
            } else if (slot == 15) {
                SettingsManager.setAutoPickupEnabled(!SettingsManager.isAutoPickupEnabled());
                WMRMenus.openSettingsMenu(player);
            } else if (slot == 26) {
                WMRMenus.openMainMenu(player);
            }
        }

        // --- 3. MADEN LİSTESİ MENÜSÜ (Mine List Menu) ---
        else if (title.contains("Maden Listesi") || title.contains("Mine List")) {
            event.setCancelled(true);
            // Clicking an empty slot yields a null item, which is ignored.
            if (event.getCurrentItem() == null) return;

            // Geri Dön Butonu (Slot 49)
            if (event.getRawSlot() == 49) {
                WMRMenus.openMainMenu(player);
                return;
            }

            // Maden Bloğuna Tıklandıysa Düzenleme Menüsüne Gir
            if (event.getCurrentItem().hasItemMeta() && event.getCurrentItem().getItemMeta().hasDisplayName()) {
                // Barındırdığı renkleri ChatColor.stripColor ile temizleyerek id'yi çekiyoruz
                String mineId = ChatColor.stripColor(event.getCurrentItem().getItemMeta().getDisplayName());
                // The stripped display name must equal a key in MineManager's map, for example
                // "Maden-2". Any other named item finds no mine and does nothing.
                Mine mine = MineManager.getMine(mineId);
                if (mine != null) {
                    // Remembering the mine here is what lets the edit, block and time menus act on
                    // it later.
                    editingMine.put(uuid, mine);
                    WMRMenus.openMineEditMenu(player, mine);
                }
            }
        }

        // --- 4. MADEN DÜZENLEME MENÜSÜ (Mine Edit Menu) ---
        else if (title.contains("Düzenle:") || title.contains("Edit:")) {
            event.setCancelled(true);
            // If no mine is remembered for this player, every click in the edit menu is ignored.
            Mine mine = editingMine.get(uuid);
            if (mine == null) return;
            int slot = event.getRawSlot();

            if (slot == 10) { // Şimdi Yenile
                mine.fill();
                player.sendMessage(LanguageManager.getMsg(uuid,
                        ChatColor.GREEN + "[WMR] Maden anında yenilendi!",
                        ChatColor.GREEN + "[WMR] Mine instantly refreshed!"));
            } else if (slot == 12) { // Blok Tipini Değiştir
                WMRMenus.openBlockMenu(player, 1);
            } else if (slot == 14) { // Yenilenme Sıklığını Ayarla
                WMRMenus.openTimeMenu(player);
            } else if (slot == 16) { // Sil
                // deleteMine stops the mine's timer and removes its entry from mines.yml before
                // the list is reopened.
                MineManager.deleteMine(mine.getId());
                player.sendMessage(LanguageManager.getMsg(uuid,
                        ChatColor.RED + "[WMR] Maden başarıyla silindi!",
                        ChatColor.RED + "[WMR] Mine successfully deleted!"));
                WMRMenus.openMineListMenu(player);
            } else if (slot == 26) { // Geri Dön
                WMRMenus.openMineListMenu(player);
            }
        }

        // --- 5. BLOK SEÇİM MENÜSÜ (Block Gallery Menu - Sayfalandırılmış) ---
        else if (title.contains("Maden Bloğu Seç") || title.contains("Select Ore Block")) {
            event.setCancelled(true);
            // Null or air items are ignored, so empty gallery slots do nothing.
            if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) return;
            Material clicked = event.getCurrentItem().getType();
            int slot = event.getRawSlot();

            // Sayfa ileri/geri kaydırma kontrolü
            if (clicked == Material.RED_STAINED_GLASS_PANE) { // Önceki Sayfa
                int currentPage = parsePage(title);
                WMRMenus.openBlockMenu(player, currentPage - 1);
                return;
            } else if (clicked == Material.GREEN_STAINED_GLASS_PANE) { // Sonraki Sayfa
                int currentPage = parsePage(title);
                WMRMenus.openBlockMenu(player, currentPage + 1);
                return;
            }

            // After closing, execution continues, but the next check returns because 49 is at
            // least 45.
            if (slot == 49) player.closeInventory(); // Kapat
            // Barrier items and raw slots from 45 upward are never taken as a block choice.
            if (clicked == Material.BARRIER || slot >= 45) return;

            if (editingMine.containsKey(uuid)) {
                // Düzenleme modunda sadece madenin blok tipini değiştirip güncelliyoruz
                Mine mine = editingMine.get(uuid);
                // The new type is applied and the mine is refilled with it immediately, without
                // waiting for its timer.
                mine.setBlockType(clicked);
                mine.fill();
                player.sendMessage(LanguageManager.getMsg(uuid,
                        ChatColor.GREEN + "[WMR] Maden bloğu değiştirildi: " + clicked.name(),
                        ChatColor.GREEN + "[WMR] Mine block changed: " + clicked.name()));
                WMRMenus.openMineEditMenu(player, mine);
            } else {
                // Madeni yaratma modunda bloğu WMRSelection hafızasında saklıyoruz
                WMRSelection.selectedBlock.put(uuid, clicked);
                WMRMenus.openTimeMenu(player);
            }
        }

        // --- 6. SÜRE AYARLA MENÜSÜ (Interval Time Menu) ---
        else if (title.contains("Ticaret Merkezi") || title.contains("Trade Center")) {
            event.setCancelled(true);
            if (event.getCurrentItem() == null) return;
            int slot = event.getRawSlot();
            // Zero marks a slot with no mapping. Only slots 10 to 17 set a positive value (for
            // example, slot 13 gives 10 minutes), and any other slot falls through with no effect.
            int minutes = 0;

            switch (slot) {
                case 10: minutes = 1; break;
                case 11: minutes = 3; break;
                case 12: minutes = 5; break;
                case 13: minutes = 10; break;
                case 14: minutes = 15; break;
                case 15: minutes = 30; break;
                case 16: minutes = 45; break;
                case 17: minutes = 60; break;
            }

            if (minutes > 0) {
                // The same remembered-mine check used by the block menu decides here between
                // editing and creating.
                if (editingMine.containsKey(uuid)) {
                    // Düzenleme modunda süreyi güncelle
                    Mine mine = editingMine.get(uuid);
                    mine.setIntervalMinutes(minutes);
                    player.sendMessage(LanguageManager.getMsg(uuid,
                            ChatColor.GREEN + "[WMR] Süre güncellendi: " + minutes + " Dk.",
                            ChatColor.GREEN + "[WMR] Duration updated: " + minutes + " Min."));
                    WMRMenus.openMineEditMenu(player, mine);
                } else {
                    // Madeni oluşturma modunda madeni nihayet yarat
                    Location pos1 = WMRSelection.pos1.get(uuid);
                    Location pos2 = WMRSelection.pos2.get(uuid);
                    Material mat = WMRSelection.selectedBlock.get(uuid);

                    // Creation needs both corners from WMRSelection and a block choice. If any of
                    // them is missing, an error is sent and the menu closes without creating
                    // anything.
                    if (pos1 == null || pos2 == null) {
                        player.sendMessage(LanguageManager.getMsg(uuid,
                                ChatColor.RED + "[WMR] Hata: Önce Tahta Çapa ile 1. ve 2. konumları seçmelisin!",
                                ChatColor.RED + "[WMR] Error: Select Pos1 and Pos2 with Wooden Hoe first!"));
                        player.closeInventory();
                        return;
                    }
                    if (mat == null) {
                        player.sendMessage(LanguageManager.getMsg(uuid,
                                ChatColor.RED + "[WMR] Hata: Blok seçimi bulunamadı!",
                                ChatColor.RED + "[WMR] Error: No block selected!"));
                        player.closeInventory();
                        return;
                    }

                    // createMine assigns the next "Maden-N" id, fills the area and rewrites
                    // mines.yml.
                    Mine created = MineManager.createMine(pos1, pos2, mat, minutes);
                    player.sendMessage(LanguageManager.getMsg(uuid,
                            ChatColor.GREEN + "[WMR] " + created.getId() + " başarıyla oluşturuldu! Süre: " + minutes + " Dk.",
                            ChatColor.GREEN + "[WMR] " + created.getId() + " created! Interval: " + minutes + " Min."));
                    player.closeInventory();
                }
            }
        }
    }

    /**
     * Reads the number after "Sayfa " or "Page " in the title, so a title ending in "Sayfa 3"
     * gives 3. Titles with neither word, or with anything after the number that is not a digit,
     * fall back to page 1.
     */
    private int parsePage(String title) {
        try {
            if (title.contains("Sayfa ")) {
                return Integer.parseInt(title.split("Sayfa ")[1]);
            } else if (title.contains("Page ")) {
                return Integer.parseInt(title.split("Page ")[1]);
            }
        } catch (Exception ignored) {}
        return 1;
    }
}
