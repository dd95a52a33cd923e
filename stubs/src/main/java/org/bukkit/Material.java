// Stand-in for Bukkit's org.bukkit.Material: the named constants and enough ordinary blocks for two gallery pages.
package org.bukkit;

public enum Material {
    AIR(true, false),
    STONE, GRANITE, DIORITE, ANDESITE, DEEPSLATE, COBBLESTONE, DIRT, GRASS_BLOCK, SAND, RED_SAND, GRAVEL, CLAY,
    COAL_ORE, IRON_ORE, GOLD_ORE, COPPER_ORE, REDSTONE_ORE, LAPIS_ORE, DIAMOND_ORE, EMERALD_ORE, NETHER_QUARTZ_ORE,
    COAL_BLOCK, IRON_BLOCK, GOLD_BLOCK, COPPER_BLOCK, REDSTONE_BLOCK, LAPIS_BLOCK, DIAMOND_BLOCK, EMERALD_BLOCK, QUARTZ_BLOCK,
    OAK_LOG, SPRUCE_LOG, BIRCH_LOG, JUNGLE_LOG, ACACIA_LOG, DARK_OAK_LOG,
    OAK_PLANKS, SPRUCE_PLANKS, BIRCH_PLANKS, JUNGLE_PLANKS, ACACIA_PLANKS, DARK_OAK_PLANKS,
    WHITE_WOOL, RED_WOOL, GREEN_WOOL, BLUE_WOOL, BLACK_WOOL,
    NETHERRACK, END_STONE, OBSIDIAN, GLOWSTONE, ICE, SNOW_BLOCK,
    NOTE_BLOCK, JUKEBOX, CHEST, HOPPER, ANVIL, REDSTONE_TORCH, BARRIER, RED_STAINED_GLASS_PANE, GREEN_STAINED_GLASS_PANE,
    WOODEN_HOE(false, true), DIAMOND_PICKAXE(false, true), PAPER(false, true), ARROW(false, true), CLOCK(false, true),
    COMPASS(false, true);

    private final boolean block;
    private final boolean item;

    Material() {
        this(true, true);
    }

    Material(boolean block, boolean item) {
        this.block = block;
        this.item = item;
    }

    public boolean isBlock() {
        return block;
    }

    /**
     * Only AIR counts here; Bukkit's isAir is also true for CAVE_AIR and VOID_AIR, which this stub
     * lacks.
     */
    public boolean isAir() {
        return this == AIR;
    }

    public boolean isItem() {
        return item;
    }
}
