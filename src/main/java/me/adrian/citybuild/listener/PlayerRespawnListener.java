/*
 * After each respawn, sends the player to the stored spawn location two ticks later, or broadcasts
 * a setup hint to everyone if no spawn is set.
 */
package me.adrian.citybuild.listener;

import me.adrian.citybuild.CityBuild;
import me.adrian.citybuild.manager.LocationManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerRespawnListener implements Listener {

    private CityBuild cityBuild;

    public PlayerRespawnListener(CityBuild cityBuild) {
        this.cityBuild = cityBuild;
    }

    @EventHandler
    public void onPlayerRespawn(PlayerRespawnEvent event) {
        Player player = event.getPlayer();

        // The two-tick delay lets the respawn finish first. A teleport made inside the handler
        // would be replaced by the respawn location that the event applies afterwards.
        new BukkitRunnable() {

            @Override
            public void run() {
                try {
                    player.teleport(LocationManager.getLocation("spawn"));
                } catch (IllegalArgumentException exception) {
                    Bukkit.broadcastMessage(cityBuild.getPrefix() + ChatColor.RED + "set the Spawn Location" + ChatColor.GRAY + " (/setlocation spawn)");
                }
                // Stops the task after its single run.
                cancel();
            }
        }.runTaskLater(cityBuild, 2);
    }

}
