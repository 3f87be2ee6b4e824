/*
 * Replaces the quit message with the quit-message template from the config: '&' becomes '§',
 * %arrow% becomes '»' and %player% becomes the display name.
 */
package me.adrian.citybuild.listener;

import me.adrian.citybuild.CityBuild;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {

    private CityBuild cityBuild;

    public PlayerQuitListener(CityBuild cityBuild) {
        this.cityBuild = cityBuild;
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();

        event.setQuitMessage(cityBuild.getConfig().getString("quit-message").replace("&", "§").replace("%arrow%", "»").replace("%player%", player.getDisplayName()));

    }

}
