/*
 * Cancels every click in an inventory whose title, ignoring case, matches the yellow "Invsee" or
 * "Armor" title, which makes those views read-only. Other inventories are left alone.
 */
package me.adrian.citybuild.listener;

import me.adrian.citybuild.CityBuild;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class InventoryClickListener implements Listener {

    private CityBuild cityBuild;

    public InventoryClickListener(CityBuild cityBuild) {
        this.cityBuild = cityBuild;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        Inventory inventory = event.getInventory();

        // The title being compared includes the ChatColor.YELLOW code, so only inventories opened
        // with exactly that colored name match.
        if (inventory.getName().equalsIgnoreCase(ChatColor.YELLOW + "Invsee")) {
            event.setCancelled(true);
        } else if (inventory.getName().equalsIgnoreCase(ChatColor.YELLOW + "Armor")) {
            event.setCancelled(true);
        }
    }

}
