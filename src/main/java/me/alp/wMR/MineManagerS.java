/*
 * Instance-based store of MineData records keyed by mine name and persisted to mines.yml in the
 * plugin data folder. The constructor loads existing entries. addMine rewrites the whole file from
 * the map through MineData.saveToConfig, whereas removeMine clears only the removed key in the
 * most recently loaded or saved configuration.
 */
package me.alp.wMR;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class MineManagerS {

    private final JavaPlugin plugin;
    private final File file;
    private YamlConfiguration config;
    private final Map<String, MineData> mines = new HashMap<>();

    public MineManagerS(JavaPlugin plugin) {
        this.plugin = plugin;
        this.file = new File(plugin.getDataFolder(), "mines.yml");
        loadMines();
    }

    public void addMine(MineData mine) {
        mines.put(mine.getName(), mine);
        saveMines();
    }

    public void removeMine(String name) {
        mines.remove(name);
        if (config != null) {
            config.set("mines." + name, null);
            saveConfig();
        }
    }

    public MineData getMine(String name) {
        return mines.get(name);
    }

    public Map<String, MineData> getMines() {
        // Returns the live map, so changes made through it are not written until saveMines runs.
        return mines;
    }

    public void saveMines() {
        if (!plugin.getDataFolder().exists()) plugin.getDataFolder().mkdirs();
        // Starting from an empty configuration means that entries which failed to load, such as
        // those for unloaded worlds, disappear from the file on this save.
        config = new YamlConfiguration();
        for (MineData mine : mines.values()) {
            mine.saveToConfig(config);
        }
        saveConfig();
    }

    private void saveConfig() {
        try {
            config.save(file);
        } catch (IOException e) {
            plugin.getLogger().severe("mines.yml dosyasi kaydedilemedi!");
        }
    }

    public void loadMines() {
        if (!file.exists()) return;
        config = YamlConfiguration.loadConfiguration(file);

        if (config.getConfigurationSection("mines") == null) return;

        for (String name : config.getConfigurationSection("mines").getKeys(false)) {
            // A null result means the world is missing or not loaded, and that name is simply left
            // out of the map.
            MineData mine = MineData.loadFromConfig(name, config);
            if (mine != null) {
                mines.put(name, mine);
            }
        }
    }
}
