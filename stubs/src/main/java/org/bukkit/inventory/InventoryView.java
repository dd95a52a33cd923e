// Stand-in for Bukkit's org.bukkit.inventory.InventoryView.
package org.bukkit.inventory;

public interface InventoryView {
    String getTitle();

    Inventory getTopInventory();
}
