package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve. */
public interface HumanEntity extends LivingEntity {

    String getName();

    PlayerInventory getInventory();

    InventoryView openInventory(Inventory inventory);
}
