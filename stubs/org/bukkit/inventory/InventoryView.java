package org.bukkit.inventory;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve: what a player has open on the screen. */
public abstract class InventoryView {

    public abstract Inventory getTopInventory();
}
