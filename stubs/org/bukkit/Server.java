package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve: the server that Bukkit hands on to. */
public interface Server {

    /**
     * Only a handful of Bukkit's Server methods are declared.
     */
    Collection<? extends Player> getOnlinePlayers();

    /** The online player of that name, else the one whose name starts with it, shortest first. */
    Player getPlayer(String name);

    /** Throws IllegalArgumentException for a null name. */
    World getWorld(String name);

    int broadcastMessage(String message);

    Inventory createInventory(InventoryHolder owner, int size, String title);

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    ScoreboardManager getScoreboardManager();
}
