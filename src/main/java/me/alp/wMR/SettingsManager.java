/*
 * Holds two global toggles, sound and auto pickup, in static fields and persists them to
 * settings.yml. init must run first to set the file; before that, save does nothing and both
 * toggles keep their default of true. Each setter rewrites the file immediately.
 */
package me.alp.wMR;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SettingsManager {
    private static boolean soundEnabled = true;
    private static boolean autoPickupEnabled = true;
    private static File file;
    private static YamlConfiguration config;

    public static void init(JavaPlugin plugin) {
        file = new File(plugin.getDataFolder(), "settings.yml");
        if (!plugin.getDataFolder().exists()) {
            plugin.getDataFolder().mkdirs();
        }
        load();
    }

    private static void load() {
        // If the file does not exist yet, the defaults of true stay in place. Keys missing from an
        // existing file also read as true.
        if (file == null || !file.exists()) return;
        config = YamlConfiguration.loadConfiguration(file);
        soundEnabled = config.getBoolean("sound-enabled", true);
        autoPickupEnabled = config.getBoolean("auto-pickup-enabled", true);
    }

    public static void save() {
        if (file == null) return;
        // Both keys are rebuilt from the current fields, so after a successful save the file holds
        // only these two values.
        config = new YamlConfiguration();
        config.set("sound-enabled", soundEnabled);
        config.set("auto-pickup-enabled", autoPickupEnabled);
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static boolean isSoundEnabled() { return soundEnabled; }
    public static void setSoundEnabled(boolean enabled) { 
        soundEnabled = enabled; 
        save(); 
    }

    public static boolean isAutoPickupEnabled() { return autoPickupEnabled; }
    public static void setAutoPickupEnabled(boolean enabled) { 
        autoPickupEnabled = enabled; 
        save(); 
    }
}
