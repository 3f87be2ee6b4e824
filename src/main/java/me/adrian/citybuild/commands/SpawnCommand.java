/*
 * Handles /spawn by teleporting the player to the location that LocationManager stores under
 * "spawn" and confirming with a config message.
 */
package me.adrian.citybuild.commands;

import me.adrian.citybuild.CityBuild;
import me.adrian.citybuild.manager.LocationManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnCommand implements CommandExecutor {

    private CityBuild cityBuild;

    public SpawnCommand(CityBuild cityBuild) {
        this.cityBuild = cityBuild;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            if (args.length == 0) {
                // An IllegalArgumentException here is treated as "no spawn set", and the player is
                // told to run /setlocation spawn. The confirmation is only sent if teleport
                // returns without throwing.
                try {
                    player.teleport(LocationManager.getLocation("spawn"));
                    player.sendMessage(cityBuild.getPrefix() + cityBuild.getConfig().getString("spawn-command").replace("&", "§"));
                } catch (IllegalArgumentException exception) {
                    player.sendMessage(cityBuild.getPrefix() + ChatColor.RED + "set the Spawn Location" + ChatColor.GRAY + " (/setlocation spawn)");
                }
            } else {
                // Any argument at all is rejected with the usage text.
                player.sendMessage(cityBuild.getPrefix() + ChatColor.RED + "Usage: /spawn");
            }
        }

        return true;
    }
}
