/*
 * Keeps the live Mine objects in a static map keyed by generated ids such as "Maden-3" and mirrors
 * them to mines.yml in the plugin data folder. The static methods depend on the constructor having
 * run once: until then file is null, so saveMines and loadMines return without doing anything.
 * Creating a mine fills it, registers it and rewrites the whole file, while deleting one stops its
 * timer and removes only its key. Loaded mines are filled straight away, and each one pushes the
 * id counter past the highest number seen.
 */
package me.alp.wMR;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;

public class MineManager {
    private static final Map<String, Mine> activeMines = new HashMap<>();
    /**
     * Next number for generated ids. It starts at 1 and is raised by loadMines so that new ids
     * never reuse saved ones.
     */
    private static int idCounter = 1;
    private static File file;
    private static YamlConfiguration config;

    public MineManager(WasabiMine plugin) {
        file = new File(plugin.getDataFolder(), "mines.yml");
        if (!plugin.getDataFolder().exists()) {
            plugin.getDataFolder().mkdirs();
        }
        loadMines();
    }

    // Maden oluşturma
    public static Mine createMine(Location pos1, Location pos2, Material mat, int minutes) {
        // This is a post-increment: with idCounter at 4, the id becomes "Maden-4" and the counter
        // becomes 5.
        String id = "Maden-" + (idCounter++);
        Mine mine = new Mine(id, pos1, pos2, mat, minutes);
        mine.fill();
        activeMines.put(id, mine);
        saveMines();
        return mine;
    }

    // Maden listesi
    public static List<Mine> getMines() {
        // Returns a copy, so callers can iterate or change the list without touching the map
        // itself.
        return new ArrayList<>(activeMines.values());
    }

    public static Mine getMine(String id) {
        return activeMines.get(id);
    }

    // Maden silme
    public static void deleteMine(String id) {
        Mine mine = activeMines.remove(id);
        if (mine != null) {
            mine.stopTimer();
        }
        // config is still null if nothing was ever loaded or saved, and in that case the file is
        // left untouched.
        if (config != null) {
            config.set("mines." + id, null);
            saveConfig();
        }
    }

    public static void saveMines() {
        if (file == null) return;
        // A fresh configuration is built on every call, so any entry not belonging to a mine
        // currently in the map is dropped from the file. The interval is stored under the key
        // minutes.
        config = new YamlConfiguration();
        for (Mine mine : activeMines.values()) {
            String path = "mines." + mine.getId() + ".";
            Location l1 = mine.getPos1();
            Location l2 = mine.getPos2();
            config.set(path + "world", l1.getWorld().getName());
            config.set(path + "x1", l1.getBlockX());
            config.set(path + "y1", l1.getBlockY());
            config.set(path + "z1", l1.getBlockZ());
            config.set(path + "x2", l2.getBlockX());
            config.set(path + "y2", l2.getBlockY());
            config.set(path + "z2", l2.getBlockZ());
            config.set(path + "type", mine.getBlockType().name());
            config.set(path + "minutes", mine.getIntervalMinutes());
        }
        saveConfig();
    }

    private static void saveConfig() {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void loadMines() {
        if (file == null || !file.exists()) return;
        config = YamlConfiguration.loadConfiguration(file);
        if (config.getConfigurationSection("mines") == null) return;

        for (String id : config.getConfigurationSection("mines").getKeys(false)) {
            String path = "mines." + id + ".";
            String worldName = config.getString(path + "world");
            // Entries with no world name, or whose world is not loaded, are skipped. They remain
            // only in the file until the next saveMines overwrites it.
            if (worldName == null || Bukkit.getWorld(worldName) == null) continue;

            Location l1 = new Location(Bukkit.getWorld(worldName), config.getInt(path + "x1"), config.getInt(path + "y1"), config.getInt(path + "z1"));
            Location l2 = new Location(Bukkit.getWorld(worldName), config.getInt(path + "x2"), config.getInt(path + "y2"), config.getInt(path + "z2"));
            Material type = Material.valueOf(config.getString(path + "type", "STONE"));
            // A missing type defaults to STONE and missing minutes default to 1. An unknown type
            // name throws from valueOf and ends the loop.
            int minutes = config.getInt(path + "minutes", 1);

            Mine mine = new Mine(id, l1, l2, type, minutes);
            mine.fill();
            activeMines.put(id, mine);

            // Eğer load edilen maden ID numarası mevcut sayaçtan büyükse sayacı güncelle
            try {
                // For the id "Maden-7" this parses 7, and if the counter is 7 or lower it becomes
                // 8. Ids without a number fail the parse and leave the counter unchanged.
                int num = Integer.parseInt(id.replace("Maden-", ""));
                if (num >= idCounter) idCounter = num + 1;
            } catch (Exception ignored) {}
        }
    }
}
