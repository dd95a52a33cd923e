// Stand-in for Bukkit's org.bukkit.inventory.ItemStack: a type and a meta that is copied in and out.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return type.isAir() ? null : new Meta(meta);
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = new Meta(meta);
        return true;
    }

    public boolean hasItemMeta() {
        // Any setItemMeta call makes this true here, even with an empty or null meta; Bukkit
        // answers false when the stored meta is empty.
        return meta != null;
    }

    private static class Meta implements ItemMeta {
        private String displayName;
        private List<String> lore;

        Meta(ItemMeta from) {
            if (from != null) {
                displayName = from.hasDisplayName() ? from.getDisplayName() : null;
                setLore(from.getLore());
            }
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public boolean hasDisplayName() {
            return displayName != null && !displayName.isEmpty();
        }

        @Override
        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : new ArrayList<>(lore);
        }

        @Override
        public List<String> getLore() {
            return lore == null ? null : new ArrayList<>(lore);
        }
    }
}
