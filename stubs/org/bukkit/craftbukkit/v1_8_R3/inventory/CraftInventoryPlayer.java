package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/* Stand-in for CraftBukkit 1.8.8, which Maven Central does not serve: a player's inventory. */
public class CraftInventoryPlayer extends CraftInventory implements PlayerInventory {

    public CraftInventoryPlayer() {
        super("container.inventory", 40);
    }

    @Override
    public ItemStack[] getArmorContents() {
        ItemStack[] armor = new ItemStack[4];

        for (int i = 0; i < armor.length; i++) {
            armor[i] = items[36 + i] == null ? new ItemStack(Material.AIR, 0) : items[36 + i];
        }

        return armor;
    }
}
