// Stand-in for Bukkit's org.bukkit.Sound: the one sound the plug-in plays.
package org.bukkit;

public enum Sound {
    ENTITY_EXPERIENCE_ORB_PICKUP
}
