/*
 * Builds the plugin's chest-style menus and opens them for a player: a main menu, settings, a mine
 * list, a per-mine editor, a paged block picker and an interval picker. Each open method creates a
 * fresh inventory with no holder, fills fixed slots with named icon items through createItem or
 * createItemWithLore, then calls openInventory. Every title and label is passed as a Turkish and
 * an English variant to LanguageManager.getMsg together with the player's UUID. Mine data from
 * MineManager and toggle states from SettingsManager are read when the menu opens, so a menu shows
 * the state as of that moment only.
 */
package me.alp.wMR;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WMRMenus {

    /**
     * Holds every placeable block material in Material enum order, filled once by the static block
     * below; the block picker pages through this list by index.
     */
    private static final List<Material> ALL_BLOCKS = new ArrayList<>();
    /**
     * Items per picker page: five full rows of nine, which leaves the bottom row (slots 45 to 53)
     * for navigation.
     */
    private static final int ITEMS_PER_PAGE = 45;

    static {
        for (Material mat : Material.values()) {
            // Keeps a material only if it is a block, is not air, has an item form so it can be
            // shown as an ItemStack icon, and is not a LEGACY_ constant.
            if (mat.isBlock() && !mat.isAir() && mat.isItem() && !mat.name().contains("LEGACY_")) {
                ALL_BLOCKS.add(mat);
            }
        }
    }

    public static void openMainMenu(Player player) {
        UUID uuid = player.getUniqueId();
        String title = LanguageManager.getMsg(uuid, ChatColor.DARK_AQUA + "WMR - Ana Menü", ChatColor.DARK_AQUA + "WMR - Main Menu");
        Inventory gui = Bukkit.createInventory(null, 27, title);

        // The three actions sit in the middle row of the 27-slot menu, at slots 11, 13 and 15.
        gui.setItem(11, createItem(Material.DIAMOND_PICKAXE, LanguageManager.getMsg(uuid, ChatColor.GREEN + "➕ Yeni Maden Oluştur", ChatColor.GREEN + "➕ Create New Mine")));
        gui.setItem(13, createItem(Material.CHEST, LanguageManager.getMsg(uuid, ChatColor.GOLD + "⚙️ Maden Yönetimi & Listesi", ChatColor.GOLD + "⚙️ Mine Management & List")));
        gui.setItem(15, createItem(Material.REDSTONE_TORCH, LanguageManager.getMsg(uuid, ChatColor.RED + "🛠️ Eklenti Ayarları", ChatColor.RED + "🛠️ Plugin Settings")));

        // Dil Butonu (Oyuncunun seçili diline göre gösterir)
        String currentLang = LanguageManager.getLanguage(uuid).toUpperCase();
        // The label is built without getMsg, so it reads the same in both languages; only the
        // uppercased language code changes, e.g. tr becomes TR.
        gui.setItem(26, createItem(Material.PAPER, ChatColor.AQUA + "Language / Dil: " + ChatColor.GOLD + currentLang));

        player.openInventory(gui);
    }

    public static void openSettingsMenu(Player player) {
        UUID uuid = player.getUniqueId();
        String title = LanguageManager.getMsg(uuid, ChatColor.DARK_RED + "WMR - Ayarlar", ChatColor.DARK_RED + "WMR - Settings");
        Inventory gui = Bukkit.createInventory(null, 27, title);

        // The icon and the state text both follow the current setting: sound on shows a note block
        // and AÇIK, sound off shows a jukebox and KAPALI. The state text is appended unchanged to
        // both language variants.
        Material soundMat = SettingsManager.isSoundEnabled() ? Material.NOTE_BLOCK : Material.JUKEBOX;
        String soundState = SettingsManager.isSoundEnabled() ? ChatColor.GREEN + " AÇIK" : ChatColor.RED + " KAPALI";
        gui.setItem(11, createItem(soundMat, LanguageManager.getMsg(uuid, ChatColor.YELLOW + "Kırma Ses Efekti:" + soundState, ChatColor.YELLOW + "Break Sound Effect:" + soundState)));

        // Auto pickup follows the same pattern, with a hopper when it is on and a chest when it is
        // off.
        Material itemMat = SettingsManager.isAutoPickupEnabled() ? Material.HOPPER : Material.CHEST;
        String pickupState = SettingsManager.isAutoPickupEnabled() ? ChatColor.GREEN + " AÇIK" : ChatColor.RED + " KAPALI";
        gui.setItem(15, createItem(itemMat, LanguageManager.getMsg(uuid, ChatColor.YELLOW + "Otomatik Envanter:" + pickupState, ChatColor.YELLOW + "Auto Pickup:" + pickupState)));

        gui.setItem(26, createItem(Material.ARROW, LanguageManager.getMsg(uuid, ChatColor.RED + "← Geri", ChatColor.RED + "← Back")));
        player.openInventory(gui);
    }

    public static void openMineListMenu(Player player) {
        UUID uuid = player.getUniqueId();
        String title = LanguageManager.getMsg(uuid, ChatColor.DARK_PURPLE + "Maden Listesi", ChatColor.DARK_PURPLE + "Mine List");
        // The list uses a 54-slot, six-row inventory.
        Inventory gui = Bukkit.createInventory(null, 54, title);

        List<Mine> mines = MineManager.getMines();
        // addItem puts each mine into the first empty slot, so mines fill slots from 0 in the
        // order MineManager returns them. Each icon uses the mine's block type, is named by the
        // mine's id, and carries block, interval and a click hint as lore.
        for (Mine mine : mines) {
            List<String> lore = new ArrayList<>();
            lore.add(LanguageManager.getMsg(uuid, "§7Blok: §e" + mine.getBlockType().name(), "§7Block: §e" + mine.getBlockType().name()));
            lore.add(LanguageManager.getMsg(uuid, "§7Süre: §a" + mine.getIntervalMinutes() + " Dk", "§7Interval: §a" + mine.getIntervalMinutes() + " Min"));
            lore.add(LanguageManager.getMsg(uuid, "§eTıkla: Düzenle / Sil", "§eClick: Edit / Delete"));

            gui.addItem(createItemWithLore(mine.getBlockType(), ChatColor.YELLOW + mine.getId(), lore));
        }

        // The back arrow is set after the mines are added, in slot 49 of the bottom row.
        gui.setItem(49, createItem(Material.ARROW, LanguageManager.getMsg(uuid,ChatColor.RED + "← Geri", ChatColor.RED + "← Back")));
        player.openInventory(gui);
    }

    public static void openMineEditMenu(Player player, Mine mine) {
        UUID uuid = player.getUniqueId();
        // The mine id is part of the title in both languages.
        String title = LanguageManager.getMsg(uuid, ChatColor.DARK_RED + "Düzenle: " + mine.getId(), ChatColor.DARK_RED + "Edit: " + mine.getId());
        Inventory gui = Bukkit.createInventory(null, 27, title);

        // Refresh, block, interval and delete buttons sit at slots 10, 12, 14 and 16; the block
        // button shows the mine's current block as its icon.
        gui.setItem(10, createItem(Material.ANVIL, LanguageManager.getMsg(uuid, ChatColor.GREEN + "⚡ Anında Yenile", ChatColor.GREEN + "⚡ Instant Refresh")));
        gui.setItem(12, createItem(mine.getBlockType(), LanguageManager.getMsg(uuid, ChatColor.YELLOW + "🔄 Bloğu Değiştir", ChatColor.YELLOW + "🔄 Change Block")));
        gui.setItem(14, createItem(Material.CLOCK, LanguageManager.getMsg(uuid, ChatColor.GOLD + "⏱️ Süreyi Değiştir", ChatColor.GOLD + "⏱️ Change Duration")));
        gui.setItem(16, createItem(Material.REDSTONE_BLOCK, LanguageManager.getMsg(uuid, ChatColor.RED + "❌ MADENİ SİL", ChatColor.RED + "❌ DELETE MINE")));
        gui.setItem(26, createItem(Material.ARROW, LanguageManager.getMsg(uuid, ChatColor.RED + "← Geri", ChatColor.RED + "← Back")));

        player.openInventory(gui);
    }

    public static void openBlockMenu(Player player, int page) {
        UUID uuid = player.getUniqueId();
        // Pages count from 1. For example, 100 blocks give ceil(100 / 45) = 3 pages.
        int maxPage = (int) Math.ceil((double) ALL_BLOCKS.size() / ITEMS_PER_PAGE);
        String title = LanguageManager.getMsg(uuid, ChatColor.DARK_GREEN + "Maden Bloğu Seç - Sayfa " + page, ChatColor.DARK_GREEN + "Select Ore Block - Page " + page);
        Inventory gui = Bukkit.createInventory(null, 54, title);

        // Page p covers indices (p - 1) * 45 up to, but not including, p * 45, capped at the list
        // size. With 100 blocks, page 3 gets indices 90 to 99, which is only ten items.
        int startIndex = (page - 1) * ITEMS_PER_PAGE;
        int endIndex = Math.min(startIndex + ITEMS_PER_PAGE, ALL_BLOCKS.size());

        // The inventory is still empty here, so addItem fills slots 0 to 44 in order before any
        // navigation item is placed.
        for (int i = startIndex; i < endIndex; i++) {
            Material mat = ALL_BLOCKS.get(i);
            gui.addItem(createItem(mat, ChatColor.YELLOW + mat.name()));
        }

        // The previous arrow appears only from page 2 on, and the next arrow only while page is
        // below maxPage; the close barrier always sits in the middle slot, 49.
        if (page > 1) gui.setItem(45, createItem(Material.RED_STAINED_GLASS_PANE, LanguageManager.getMsg(uuid, ChatColor.RED + "← Önceki Sayfa", ChatColor.RED + "← Previous Page")));
        gui.setItem(49, createItem(Material.BARRIER, LanguageManager.getMsg(uuid, ChatColor.RED + "Kapat", ChatColor.RED + "Close")));
        if (page < maxPage) gui.setItem(53, createItem(Material.GREEN_STAINED_GLASS_PANE, LanguageManager.getMsg(uuid,ChatColor.GREEN + "Sonraki Sayfa →", ChatColor.GREEN + "Next Page →")));

        player.openInventory(gui);
    }

    public static void openTimeMenu(Player player) {
        UUID uuid = player.getUniqueId();
        String title = LanguageManager.getMsg(uuid, ChatColor.DARK_BLUE + "Ticaret Merkezi - Süre Seçimi", ChatColor.DARK_BLUE + "Trade Center - Select Time");
        Inventory gui = Bukkit.createInventory(null, 27, title);

        // Eight interval choices fill slots 10 to 17 of the middle row, from 1 to 60 minutes; only
        // the last one uses a compass icon.
        gui.setItem(10, createItem(Material.CLOCK, LanguageManager.getMsg(uuid, ChatColor.GREEN + "1 Dakika", ChatColor.GREEN + "1 Minute")));
        gui.setItem(11, createItem(Material.CLOCK, LanguageManager.getMsg(uuid, ChatColor.GREEN + "3 Dakika", ChatColor.GREEN + "3 Minutes")));
        gui.setItem(12, createItem(Material.CLOCK, LanguageManager.getMsg(uuid, ChatColor.GREEN + "5 Dakika", ChatColor.GREEN + "5 Minutes")));

        gui.setItem(13, createItem(Material.CLOCK, LanguageManager.getMsg(uuid,ChatColor.GREEN + "10 Dakika", ChatColor.GREEN + "10 Minutes")));
        gui.setItem(14, createItem(Material.CLOCK, LanguageManager.getMsg(uuid,ChatColor.GOLD + "15 Dakika", ChatColor.GOLD + "15 Minutes")));
        gui.setItem(15, createItem(Material.CLOCK, LanguageManager.getMsg(uuid,ChatColor.GOLD + "30 Dakika", ChatColor.GOLD + "30 Minutes")));
        gui.setItem(16, createItem(Material.CLOCK, LanguageManager.getMsg(uuid,ChatColor.GOLD + "45 Dakika", ChatColor.GOLD + "45 Minutes")));

        gui.setItem(17, createItem(Material.COMPASS, LanguageManager.getMsg(uuid,ChatColor.RED + "60 Dakika (1 Saat)",ChatColor.RED + "60 Minutes (1 Hour)")));

        player.openInventory(gui);
    }

    /**
     * Returns a one-item stack of mat with the given display name; if getItemMeta returns null,
     * the stack comes back without a name.
     */
    private static ItemStack createItem(Material mat, String name) {
        ItemStack item = new ItemStack(mat);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(name);
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Works like createItem and also sets the lore lines shown under the name.
     */
    private static ItemStack createItemWithLore(Material mat, String name, List<String> lore) {
        ItemStack item = new ItemStack(mat);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(name);
            meta.setLore(lore);
            item.setItemMeta(meta);
        }
        return item;
    }
}
