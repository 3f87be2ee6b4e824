package org.bukkit.inventory;

import org.bukkit.Material;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve. */
public class ItemStack {

    private final Material type;
    private final int amount;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    @Override
    public String toString() {
        // Bukkit prints ItemStack{TYPE x AMOUNT} instead.
        return type + " x" + amount;
    }
}
