/*
 * Handles /setlocation <name>. It saves the sender's current position under the given name through
 * the static LocationManager and confirms with the setlocation-command message, where %name% is
 * the name exactly as typed.
 */
package me.adrian.citybuild.commands;

import me.adrian.citybuild.CityBuild;
import me.adrian.citybuild.manager.LocationManager;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class LocationCommand implements CommandExecutor {

    private CityBuild cityBuild;

    public LocationCommand(CityBuild cityBuild) {
        this.cityBuild = cityBuild;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String invoke, String[] strings) {
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            // Captured before the argument check, so the saved spot is where the player stood when
            // the command ran, including the facing direction.
            Location location = player.getLocation();

            if (strings.length == 1) {
                LocationManager.setLocation(strings[0], location);
                player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("setlocation-command").replace("&", "§").replace("%name%", strings[0]));
            } else {
                player.sendMessage(this.cityBuild.getPrefix() + ChatColor.RED + "Usage: /setlocation <name>");
            }
        }

        return true;
    }
}
