// Stand-in for Bukkit's org.bukkit.block.Block.
package org.bukkit.block;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public interface Block {
    Material getType();

    void setType(Material type);

    Location getLocation();

    Collection<ItemStack> getDrops(ItemStack tool);
}
