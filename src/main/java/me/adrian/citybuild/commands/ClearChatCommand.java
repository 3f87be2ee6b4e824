/*
 * Handles /clearchat with no arguments. It broadcasts blank lines to every player, pushing earlier
 * messages upward, then announces who cleared the chat through the clearchat-command message.
 */
package me.adrian.citybuild.commands;

import me.adrian.citybuild.CityBuild;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ClearChatCommand implements CommandExecutor {

    private CityBuild cityBuild;

    public ClearChatCommand(CityBuild cityBuild) {
        this.cityBuild = cityBuild;
    }

    /* clearChat */
    private void clearChat(Player player) {
        // Each of the 40 iterations sends its own blank broadcast, so this count sets how far
        // older lines are pushed up.
        for (int i = 0; i < 40; i++) {
            Bukkit.broadcastMessage(" ");
        }

        // %player% takes the display name, so nicknames and their colours appear in the
        // announcement.
        Bukkit.broadcastMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("clearchat-command").replace("&", "§").replace("%player%", player.getDisplayName()));
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String invoke, String[] strings) {
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            /* Arguments */
            if (strings.length == 0) {
                this.clearChat(player);
            } else {
                player.sendMessage(this.cityBuild.getPrefix() + ChatColor.RED + "Usage: /clearchat");
            }
        }

        return true;
    }
}
