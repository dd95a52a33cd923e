// Stand-in for Bukkit's org.bukkit.entity.Item.
package org.bukkit.entity;

public interface Item {
}
