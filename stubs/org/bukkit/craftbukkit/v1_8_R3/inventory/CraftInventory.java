package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/* Stand-in for CraftBukkit 1.8.8, which Maven Central does not serve: an inventory with a title. */
public class CraftInventory implements Inventory {

    private final String name;
    protected final ItemStack[] items;

    public CraftInventory(String name, int size) {
        this.name = name;
        this.items = new ItemStack[size];
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    /** AIR takes no slot. */
    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();

        for (int i = 0; i < add.length; i++) {
            if (add[i].getType() == Material.AIR) {
                continue;
            }

            // Each stack takes one empty slot whole; CraftBukkit first tops up matching stacks.
            int slot = Arrays.asList(items).indexOf(null);

            if (slot < 0) {
                leftover.put(i, add[i]);
            } else {
                items[slot] = add[i];
            }
        }

        return leftover;
    }

    /** The title and the slots that hold something, as the console host prints a view. */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(name);

        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                builder.append(" | ").append(i).append(": ").append(items[i]);
            }
        }

        return builder.toString();
    }
}
