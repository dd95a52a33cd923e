/*
 * Keeps a box-shaped mine between two corner locations and refills every block in it with one
 * material on a repeating Bukkit timer. The constructor schedules that timer at once, and changing
 * the interval cancels it and schedules a new one with the new length. contains lets other code
 * test whether a block lies inside the box, and stopTimer has to be called to end the refills.
 */
package me.alp.wMR;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class Mine extends MineData {
    /**
     * Handle of the repeating refill task; it is null after stopTimer, and no refill runs again
     * until a new one is scheduled.
     */
    private BukkitTask timer;

    public Mine(String id, Location pos1, Location pos2, Material blockType, int minutes) {
        super(id, pos1, pos2, blockType, minutes);
        startTimer();
    }

    public String getId() { return getName(); }
    public Location getPos1() { return getLoc1(); }
    public Location getPos2() { return getLoc2(); }
    public int getIntervalMinutes() { return getResetInterval(); }

    // Süre değişince zamanlayıcı yeni süreyle baştan başlar
    public void setIntervalMinutes(int minutes) {
        setResetInterval(minutes);
        // Cancelling first keeps a single refill task alive; without it the old task would keep
        // refilling on the old interval as well.
        stopTimer();
        startTimer();
    }

    // İki köşe arasındaki kutunun tüm bloklarını seçili blokla doldur
    public void fill() {
        // Only the first corner's world is used; the second corner's world is not checked here.
        World world = getPos1().getWorld();
        // Bounds come from min and max and both ends are inclusive, so corners (5,10,0) and
        // (3,10,2) fill 3 × 1 × 3 = 9 blocks in either order.
        for (int x = Math.min(getPos1().getBlockX(), getPos2().getBlockX()); x <= Math.max(getPos1().getBlockX(), getPos2().getBlockX()); x++) {
            for (int y = Math.min(getPos1().getBlockY(), getPos2().getBlockY()); y <= Math.max(getPos1().getBlockY(), getPos2().getBlockY()); y++) {
                for (int z = Math.min(getPos1().getBlockZ(), getPos2().getBlockZ()); z <= Math.max(getPos1().getBlockZ(), getPos2().getBlockZ()); z++) {
                    world.getBlockAt(x, y, z).setType(getBlockType());
                }
            }
        }
    }

    // Blok bu madenin kutusunun içinde mi?
    public boolean contains(Block block) {
        Location loc = block.getLocation();
        return loc.getWorld().equals(getPos1().getWorld())
                && between(loc.getBlockX(), getPos1().getBlockX(), getPos2().getBlockX())
                && between(loc.getBlockY(), getPos1().getBlockY(), getPos2().getBlockY())
                && between(loc.getBlockZ(), getPos1().getBlockZ(), getPos2().getBlockZ());
    }

    private static boolean between(int value, int a, int b) {
        return value >= Math.min(a, b) && value <= Math.max(a, b);
    }

    // Her "süre" dakikada bir madeni yeniden doldur (saniyede 20 tick)
    private void startTimer() {
        // The 60L makes the product a long; 5 minutes gives 5 × 60 × 20 = 6000 ticks, used as both
        // delay and period, so the first refill comes one full interval after scheduling.
        long ticks = getIntervalMinutes() * 60L * 20L;
        timer = Bukkit.getScheduler().runTaskTimer(JavaPlugin.getPlugin(WasabiMine.class), this::fill, ticks, ticks);
    }

    public void stopTimer() {
        // The null check makes a second stopTimer call do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
