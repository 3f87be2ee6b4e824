package org.bukkit;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve: the materials the plug-in names, and a few items to hold. */
public enum Material {

    /**
     * Only a few of Bukkit's materials.
     */
    AIR, STONE, LOG, LOG_2, COAL_ORE, IRON_ORE, GOLD_ORE, DIAMOND_ORE, REDSTONE_ORE, GLOWING_REDSTONE_ORE, EMERALD_ORE,
    LAPIS_ORE, QUARTZ_ORE, DIAMOND_SWORD, IRON_HELMET, IRON_BOOTS
}
