/*
 * Holds one mine's two corner locations, block material and reset interval, and writes them to or
 * reads them from a YAML configuration under the key mines.<name>. saveToConfig stores a single
 * world name, taken from the first corner, plus integer block coordinates for both corners.
 * loadFromConfig reverses this and rebuilds both corners in that one world.
 */
package me.alp.wMR;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;

public class MineData {
    private final String name;
    private final Location loc1;
    private final Location loc2;
    private Material blockType;
    private int resetInterval;

    public MineData(String name, Location loc1, Location loc2, Material blockType, int resetInterval) {
        this.name = name;
        this.loc1 = loc1;
        this.loc2 = loc2;
        this.blockType = blockType;
        this.resetInterval = resetInterval;
    }

    public String getName() { return name; }
    public Location getLoc1() { return loc1; }
    public Location getLoc2() { return loc2; }
    public Material getBlockType() { return blockType; }
    public void setBlockType(Material blockType) { this.blockType = blockType; }
    public int getResetInterval() { return resetInterval; }
    public void setResetInterval(int resetInterval) { this.resetInterval = resetInterval; }

    /**
     * Only block coordinates are written, so fractional positions, yaw and pitch are lost, and the
     * second corner's world is not recorded at all.
     */
    public void saveToConfig(YamlConfiguration config) {
        String path = "mines." + name + ".";
        config.set(path + "world", loc1.getWorld().getName());
        config.set(path + "x1", loc1.getBlockX());
        config.set(path + "y1", loc1.getBlockY());
        config.set(path + "z1", loc1.getBlockZ());

        config.set(path + "x2", loc2.getBlockX());
        config.set(path + "y2", loc2.getBlockY());
        config.set(path + "z2", loc2.getBlockZ());

        config.set(path + "type", blockType.name());
        config.set(path + "interval", resetInterval);
    }

    public static MineData loadFromConfig(String name, YamlConfiguration config) {
        String path = "mines." + name + ".";
        // Returns null when the entry has no world key or when that world is not currently loaded,
        // so callers must skip null results.
        if (!config.contains(path + "world")) return null;

        String worldName = config.getString(path + "world");
        if (Bukkit.getWorld(worldName) == null) return null;

        Location l1 = new Location(Bukkit.getWorld(worldName),
                config.getInt(path + "x1"), config.getInt(path + "y1"), config.getInt(path + "z1"));
        Location l2 = new Location(Bukkit.getWorld(worldName),
                config.getInt(path + "x2"), config.getInt(path + "y2"), config.getInt(path + "z2"));

        // A missing type falls back to STONE and a missing interval falls back to 60. A stored
        // name that is not a Material constant makes valueOf throw IllegalArgumentException.
        Material type = Material.valueOf(config.getString(path + "type", "STONE"));
        int interval = config.getInt(path + "interval", 60);

        return new MineData(name, l1, l2, type, interval);
    }
}
