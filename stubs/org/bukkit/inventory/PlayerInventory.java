package org.bukkit.inventory;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve: slots 0-35, and 36-39 for boots to helmet. */
public interface PlayerInventory extends Inventory {

    /** Boots, leggings, chestplate, helmet; AIR where none is worn. */
    ItemStack[] getArmorContents();
}
