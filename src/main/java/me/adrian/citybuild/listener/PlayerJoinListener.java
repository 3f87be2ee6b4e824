/*
 * On join, replaces the join message with a config template and sends first-time players to the
 * stored spawn. When the database is available, it also creates a user row with job None if none
 * exists, then loads the player's job through the player manager.
 */
package me.adrian.citybuild.listener;

import me.adrian.citybuild.CityBuild;
import me.adrian.citybuild.manager.LocationManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {

    private CityBuild cityBuild;

    public PlayerJoinListener(CityBuild cityBuild) {
        this.cityBuild = cityBuild;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        event.setJoinMessage(cityBuild.getConfig().getString("join-message").replace("&", "§").replace("%arrow%", "»").replace("%player%", player.getDisplayName()));

        // Only first-time players are teleported. If no spawn is set, every online player sees the
        // broadcast hint.
        if (!player.hasPlayedBefore()) {
            try {
                player.teleport(LocationManager.getLocation("spawn"));
            } catch (IllegalArgumentException exception) {
                Bukkit.broadcastMessage(cityBuild.getPrefix() + ChatColor.RED + "set the Spawn Location" + ChatColor.GRAY + " (/setlocation spawn)");
            }
        }

        if (cityBuild.isDatabase()) {
            // The existence check makes create_user run only for unknown UUIDs. setPlayerJob comes
            // after it, so the row is already in place when it runs.
            if (!cityBuild.getDatabaseManager().exists_user(player.getUniqueId())) {
                cityBuild.getDatabaseManager().create_user(player.getUniqueId(), player.getName(), "None");
            }
            cityBuild.getPlayerManager().setPlayerJob(player);
        }

    }

}
