/*
 * Handles /money by dispatching on the argument count. No arguments shows the sender's balance,
 * one shows an online player's balance, two with reset clears that player's stats, and three with
 * add, set or remove changes their balance by a whole number. Balances are read and written
 * through DatabaseManager keyed by UUID, and every form needs the database flag on; otherwise
 * database-offline is sent. Reset needs citybuild.money.reset and edits need citybuild.money.edit,
 * both checked before the target is looked up.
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

public class MoneyCommand implements CommandExecutor {

    private CityBuild cityBuild;

    public MoneyCommand(CityBuild cityBuild) {
        this.cityBuild = cityBuild;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String invoke, String[] strings) {
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            /* Database */
            if (this.cityBuild.isDatabase()) {
                /* Arguments */
                if (strings.length == 0) {
                    // %money% is filled with String.valueOf of the balance, which is fetched from
                    // DatabaseManager on each call.
                    player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("money").replace("&", "§").replace("%money%", String.valueOf(this.cityBuild.getDatabaseManager().getMoney(player.getUniqueId()))));
                } else if (strings.length == 1) {
                    // Bukkit.getPlayer only finds online players, so an offline player's balance
                    // cannot be looked up by name here.
                    Player target = Bukkit.getPlayer(strings[0]);

                    if (target != null) {
                        player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("money-other").replace("&", "§").replace("%player%", target.getDisplayName()).replace("%money%", String.valueOf(this.cityBuild.getDatabaseManager().getMoney(target.getUniqueId()))));
                    } else {
                        player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("player-not-found").replace("&", "§").replace("%player%", strings[0]));
                    }
                } else if (strings.length == 2) {
                    // The permission check comes first, so a sender without it gets no-permission
                    // even when the named player is not online.
                    if (player.hasPermission("citybuild.money.reset")) {
                        Player target = Bukkit.getPlayer(strings[0]);

                        if (target != null) {
                            if (strings[1].equalsIgnoreCase("reset")) {
                                // resetStats takes the Player itself rather than its UUID, unlike
                                // the other DatabaseManager calls here.
                                this.cityBuild.getDatabaseManager().resetStats(target);
                                player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("money-reset").replace("&", "§").replace("%player%", target.getDisplayName()));
                            } else {
                                // Any second word other than reset gets the reset usage line.
                                player.sendMessage(this.cityBuild.getPrefix() + ChatColor.RED + "Usage: /money <player> reset");
                            }
                        } else {
                            player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("player-not-found").replace("&", "§").replace("%player%", strings[0]));
                        }
                    } else {
                        player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("no-permission").replace("&", "§"));
                    }
                } else if (strings.length == 3) {
                    // Edits use a separate permission from reset, so a sender can hold one without
                    // the other.
                    if (player.hasPermission("citybuild.money.edit")) {
                        Player target = Bukkit.getPlayer(strings[0]);

                        if (target != null) {
                            if (strings[1].equalsIgnoreCase("add")) {
                                // The amount is parsed with Integer.valueOf only after
                                // JavaUtil.isNumeric accepts it. For example, /money <player> add
                                // 50 calls addMoney with 50 for that player's UUID.
                                if (JavaUtil.isNumeric(strings[2])) {
                                    this.cityBuild.getDatabaseManager().addMoney(target.getUniqueId(), Integer.valueOf(strings[2]));
                                    // The confirmation echoes the raw argument, so 007 is reported
                                    // as 007 while the parsed value 7 is what gets passed on.
                                    player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("money-add").replace("&", "§").replace("%player%", target.getDisplayName()).replace("%money%", strings[2]));
                                } else {
                                    // An amount that is not numeric stops here with a fixed German
                                    // prompt asking for a number, and nothing is written.
                                    player.sendMessage(this.cityBuild.getPrefix() + ChatColor.RED + "Bitte gebe eine Zahl an.");
                                }
                            } else if (strings[1].equalsIgnoreCase("set")) {
                                if (JavaUtil.isNumeric(strings[2])) {
                                    this.cityBuild.getDatabaseManager().setMoney(target.getUniqueId(), Integer.valueOf(strings[2]));
                                    player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("money-set").replace("&", "§").replace("%player%", target.getDisplayName()).replace("%money%", strings[2]));
                                } else {
                                    player.sendMessage(this.cityBuild.getPrefix() + ChatColor.RED + "Bitte gebe eine Zahl an.");
                                }
                            } else if (strings[1].equalsIgnoreCase("remove")) {
                                if (JavaUtil.isNumeric(strings[2])) {
                                    this.cityBuild.getDatabaseManager().removeMoney(target.getUniqueId(), Integer.valueOf(strings[2]));
                                    player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("money-remove").replace("&", "§").replace("%player%", target.getDisplayName()).replace("%money%", strings[2]));
                                } else {
                                    player.sendMessage(this.cityBuild.getPrefix() + ChatColor.RED + "Bitte gebe eine Zahl an.");
                                }
                            } else {
                                // A second word other than add, set or remove gets this usage
                                // line; the target has already been confirmed online.
                                player.sendMessage(this.cityBuild.getPrefix() + ChatColor.RED + "Usage: /money <player> add/set/remove <amount>");
                            }
                        } else {
                            player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("player-not-found").replace("&", "§").replace("%player%", strings[0]));
                        }
                    } else {
                        player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("no-permission").replace("&", "§"));
                    }
                } else {
                    // Four or more arguments end here.
                    player.sendMessage(this.cityBuild.getPrefix() + ChatColor.RED + "Usage: /money <player>");
                }
            } else {
                /* Error */
                player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("database-offline").replace("&", "§"));
            }
        }

        // Always true, so Bukkit's declared usage is never shown; non-player senders get no reply.
        return true;
    }
}
