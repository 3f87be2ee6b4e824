/*
 * Handles /ping. With no argument it shows the sender's own ping, and with one argument it shows
 * the ping of that online player. The value is read from the ping field of the server's internal
 * player handle, reached by casting to the v1_8_R3 CraftPlayer. Replies are config templates in
 * which '&' becomes '§'.
 */
package me.adrian.citybuild.commands;

import me.adrian.citybuild.CityBuild;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class PingCommand implements CommandExecutor {

    private CityBuild cityBuild;

    public PingCommand(CityBuild cityBuild) {
        this.cityBuild = cityBuild;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            if (args.length == 0) {
                // The handle's ping is halved before display, so a stored 80 shows as 40. Integer
                // division drops the remainder, so 81 also shows 40.
                player.sendMessage(cityBuild.getPrefix() + cityBuild.getConfig().getString("ping-command").replace("&", "§").replace("%ping%", String.valueOf(((CraftPlayer) player).getHandle().ping / 2)));
            } else if (args.length == 1) {
                Player target = Bukkit.getPlayer(args[0]);

                if (target != null) {
                    player.sendMessage(cityBuild.getPrefix() + cityBuild.getConfig().getString("ping-command-other").replace("&", "§").replace("%player%", target.getDisplayName()).replace("%ping%", String.valueOf(((CraftPlayer) target).getHandle().ping / 2)));
                } else {
                    player.sendMessage(cityBuild.getPrefix() + cityBuild.getConfig().getString("player-not-found").replace("&", "§").replace("%player%", args[0]));
                }
            } else {
                // Two or more arguments get the usage text.
                player.sendMessage(cityBuild.getPrefix() + ChatColor.RED + "Usage: /ping <player>");
            }
        }
        return true;
    }
}
