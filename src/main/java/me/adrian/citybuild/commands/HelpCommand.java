/*
 * Sends a player the help-message list from the config, one chat line per entry, with & turned
 * into §. A missing or empty list sends nothing, and console senders are ignored.
 */
package me.adrian.citybuild.commands;

import java.util.List;

import me.adrian.citybuild.CityBuild;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpCommand implements CommandExecutor {

    private CityBuild cityBuild;

    public HelpCommand(CityBuild cityBuild) {
        this.cityBuild = cityBuild;
    }

    /* sendHelp */
    private void sendHelp(Player player) {
        // The list is read on every call, so it reflects whatever config object getConfig holds at
        // that moment.
        List<String> helpMessage = this.cityBuild.getConfig().getStringList("help-message");

        for (String single : helpMessage) {
            player.sendMessage(single.replace("&", "§"));
        }
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String invoke, String[] strings) {
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;
            this.sendHelp(player);
        }

        return true;
    }
}
