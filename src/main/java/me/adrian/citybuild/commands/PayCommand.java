/*
 * Handles /pay, where a player moves a whole-number amount to another online player, with balances
 * kept by the plugin's database manager. The checks are nested in a fixed order: database
 * available, exactly two arguments, target online, positive number, not self, enough money. Each
 * failed check sends its own message, mostly a config template in which '&' becomes the '§' color
 * code.
 */
package me.adrian.citybuild.commands;

import me.adrian.citybuild.CityBuild;
import me.adrian.citybuild.utils.JavaUtil;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PayCommand implements CommandExecutor {

    private CityBuild cityBuild;

    public PayCommand(CityBuild cityBuild) {
        this.cityBuild = cityBuild;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        // Senders that are not players, such as the console, get no reply, but true is still
        // returned.
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            if (cityBuild.isDatabase()) {
                if (args.length == 2) {
                    // Only online players are found, so the name of an offline player leads to the
                    // player-not-found message.
                    Player target = Bukkit.getPlayer(args[0]);

                    if (target != null) {
                        // Because && short-circuits, Integer.valueOf only runs once
                        // JavaUtil.isNumeric accepts the text. An amount of 0 fails the > 0 test
                        // and gets the number message.
                        if (JavaUtil.isNumeric(args[1]) && Integer.valueOf(args[1]) > 0) {
                            // This compares the two Player objects by reference, and a player
                            // naming themselves gets the pay-self message.
                            if (target != player) {
                                // The sender's balance must be at least the amount. For example, a
                                // balance of 100 allows paying 100 but not 101.
                                if (cityBuild.getDatabaseManager().getMoney(player.getUniqueId()) >= Integer.valueOf(args[1])) {

                                    // Both messages put the raw argument text into %money%, and
                                    // they are sent before the database add and remove run.
                                    player.sendMessage(cityBuild.getPrefix() + cityBuild.getConfig().getString("pay").replace("&", "§").replace("%money%", args[1]).replace("%player%", target.getDisplayName()));
                                    target.sendMessage(cityBuild.getPrefix() + cityBuild.getConfig().getString("pay-other").replace("&", "§").replace("%player%", player.getDisplayName()).replace("%money%", args[1]));
                                    // The target is credited first and the sender is debited
                                    // second, as two separate database calls.
                                    cityBuild.getDatabaseManager().addMoney(target.getUniqueId(), Integer.valueOf(args[1]));
                                    cityBuild.getDatabaseManager().removeMoney(player.getUniqueId(), Integer.valueOf(args[1]));
                                } else {
                                    player.sendMessage(cityBuild.getPrefix() + cityBuild.getConfig().getString("not-enough-money").replace("&", "§"));
                                }
                            } else {
                                player.sendMessage(cityBuild.getPrefix() + cityBuild.getConfig().getString("pay-self").replace("&", "§"));
                            }
                        } else {
                            player.sendMessage(cityBuild.getPrefix() + ChatColor.RED + "Bitte gebe eine Zahl an.");
                        }
                    } else {
                        player.sendMessage(cityBuild.getPrefix() + cityBuild.getConfig().getString("player-not-found").replace("&", "§").replace("%player%", args[0]));
                    }
                } else {
                    player.sendMessage(cityBuild.getPrefix() + ChatColor.RED + "Usage: /pay <player> <amount>");
                }
            } else {
                player.sendMessage(cityBuild.getPrefix() + cityBuild.getConfig().getString("database-offline").replace("&", "§"));
            }
        }
        return true;
    }
}
