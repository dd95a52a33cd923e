// Stand-in for a player on the server: an inventory, one open menu, and what was sent to them.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player {
    public final List<String> messages = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private final UUID uuid = UUID.randomUUID();
    private final PlayerInventory inventory = new StandInInventory(36, "");
    private InventoryView openView;

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public InventoryView openInventory(Inventory menu) {
        openView = new View(((StandInInventory) menu).title, menu);
        return openView;
    }

    @Override
    public void closeInventory() {
        openView = null;
    }

    @Override
    public InventoryView getOpenInventory() {
        // Gives null when no menu is open; Bukkit instead returns the player's own crafting view
        // and never null.
        return openView;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
    }

    private record View(String getTitle, Inventory getTopInventory) implements InventoryView {
    }
}
