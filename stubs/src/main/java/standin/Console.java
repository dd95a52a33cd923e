// Stand-in for a server console: loads the plug-in, adds one player and runs their lines until "stop".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Console {
    private static final PrintStream OUT = new PrintStream(System.out, true, StandardCharsets.UTF_8);

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("plugins"));
        StandInPlayer player = new StandInPlayer();
        server.load();
        OUT.println("/wmr ..., click N, hold MATERIAL, left|right|break|block X Y Z, inv, stop");
        Thread clock = new Thread(() -> {
            while (true) {
                try {
                    // The sleep does not subtract the time spent ticking or waiting for the lock,
                    // so ticks run a little slower than a server's 20 per second.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
                synchronized (server) {
                    server.tick(1);
                }
            }
        });
        clock.setDaemon(true);
        clock.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            if (line.isBlank()) continue;
            synchronized (server) {
                try {
                    run(server, player, line.trim().split("\\s+"));
                } catch (RuntimeException e) {
                    OUT.println("? " + e);
                }
                show(server, player);
            }
        }
        synchronized (server) {
            server.stop();
        }
    }

    private static void run(StandInServer server, StandInPlayer player, String[] words) {
        switch (words[0]) {
            case "click" -> server.click(player, Integer.parseInt(words[1]));
            case "hold" -> player.getInventory().setItemInMainHand(new ItemStack(Material.valueOf(words[1].toUpperCase())));
            case "left", "right" -> server.interact(player, words[0].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK,
                    Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            case "break" -> server.breakBlock(player, Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            case "block" -> OUT.println("block: " + server.getWorld("world")
                    .getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])).getType());
            case "inv" -> print("inv", player.getInventory());
            default -> server.command(player, String.join(" ", words));
        }
    }

    private static void show(StandInServer server, StandInPlayer player) {
        player.messages.forEach(message -> OUT.println("chat: " + ChatColor.stripColor(message)));
        player.sounds.forEach(sound -> OUT.println("sound: " + sound));
        server.drops.forEach(drop -> OUT.println("drop: " + drop.getType()));
        player.messages.clear();
        player.sounds.clear();
        server.drops.clear();
        if (player.getOpenInventory() == null) OUT.println("menu: none");
        else print("menu: " + ChatColor.stripColor(player.getOpenInventory().getTitle()), player.getOpenInventory().getTopInventory());
    }

    private static void print(String heading, Inventory inventory) {
        OUT.println(heading);
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item == null) continue;
            String name = item.hasItemMeta() ? " " + ChatColor.stripColor(item.getItemMeta().getDisplayName()) : "";
            OUT.println("  " + slot + " " + item.getType() + name);
        }
    }
}
