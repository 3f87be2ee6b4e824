/*
 * Handles /invsee <player> by opening a 36-slot view titled Invsee, filled from the named online
 * player's inventory. An unknown name gets player-not-found, and any other argument count gets a
 * usage line.
 */
package me.adrian.citybuild.commands;

import me.adrian.citybuild.CityBuild;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InvseeCommand implements CommandExecutor {

    private CityBuild cityBuild;

    public InvseeCommand(CityBuild cityBuild) {
        this.cityBuild = cityBuild;
    }

    /* openInvseeInventory */
    private void openInvseeInventory(Player player, Player target) {
        // 9 * 4 gives four rows of nine, which matches the 36 slots the loop fills.
        Inventory inventory = Bukkit.createInventory(null, 9 * 4, ChatColor.YELLOW + "Invsee");

        // Slots 0 to 35 of a player inventory are the hotbar and main storage, so armor and
        // off-hand items are not shown. The view has no holder and is filled once, when it opens.
        for (int i = 0; i < 36; i++) {
            inventory.setItem(i, target.getInventory().getItem(i));
        }

        player.openInventory(inventory);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String invoke, String[] strings) {
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            /* Arguments */
            if (strings.length == 1) {
                Player target = Bukkit.getPlayer(strings[0]);

                if (target != null) {
                    this.openInvseeInventory(player, target);
                } else {
                    player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("player-not-found").replace("&", "§").replace("%player%", strings[0]));
                }
            } else {
                player.sendMessage(this.cityBuild.getPrefix() + ChatColor.RED + "Usage: /invsee");
            }
        }

        return true;
    }
}
