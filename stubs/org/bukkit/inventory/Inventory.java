package org.bukkit.inventory;

import java.util.HashMap;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve. */
public interface Inventory {

    /** The title. */
    String getName();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /** Fills the first empty slots; gives back, by argument index, what did not fit. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
