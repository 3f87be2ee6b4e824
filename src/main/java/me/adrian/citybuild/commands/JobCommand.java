/*
 * Handles /job while the database is enabled. No arguments or an unrecognised form shows the
 * job-help list, list shows job-list, leave sets the job to None, and join <name> sets Holzfäller,
 * Miner or Hunter. Each change is written through DatabaseManager.setJob and mirrored into
 * PlayerManager's per-player job map keyed by UUID, so both hold the same value. With the database
 * off, every form answers with database-offline.
 */
package me.adrian.citybuild.commands;

import java.util.List;

import me.adrian.citybuild.CityBuild;
import me.adrian.citybuild.enums.PlayerJobs;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JobCommand implements CommandExecutor {

    private CityBuild cityBuild;

    public JobCommand(CityBuild cityBuild) {
        this.cityBuild = cityBuild;
    }

    /* sendHelp */
    private void sendHelp(Player player) {
        List<String> jobHelp = this.cityBuild.getConfig().getStringList("job-help");

        for (String single : jobHelp) {
            player.sendMessage(single.replace("&", "§"));
        }
    }

    /* sendJobList */
    private void sendJobList(Player player) {
        List<String> jobList = this.cityBuild.getConfig().getStringList("job-list");

        for (String single : jobList) {
            player.sendMessage(single.replace("&", "§"));
        }
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String invoke, String[] strings) {
        if (commandSender instanceof Player) {
            Player player = (Player) commandSender;

            /* Database */
            if (this.cityBuild.isDatabase()) {
                /* Arguments */
                if (strings.length == 0) {
                    this.sendHelp(player);
                } else if (strings.length == 1) {
                    // Subcommand words are compared ignoring case, so LIST and Leave also match.
                    if (strings[0].equalsIgnoreCase("list")) {
                        this.sendJobList(player);
                    } else if (strings[0].equalsIgnoreCase("leave")) {
                        // The stored string None matches the PlayerJobs.None constant cached two
                        // lines below, which keeps the database and the map in step.
                        this.cityBuild.getDatabaseManager().setJob(player.getUniqueId(), "None");
                        player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("job-leave").replace("&", "§"));
                        this.cityBuild.getPlayerManager().getPlayerJob().put(player.getUniqueId(), PlayerJobs.None);
                    } else {
                        this.sendHelp(player);
                    }
                } else if (strings.length == 2) {
                    if (strings[0].equalsIgnoreCase("join")) {
                        // Job names are matched ignoring case, for example join MINER. The umlaut
                        // must be typed, because holzfaller without it falls through to the job
                        // list.
                        if (strings[1].equalsIgnoreCase("holzfäller")) {
                            // Each branch stores the same spelling as the enum constant it caches
                            // and fills %job% with that spelling.
                            this.cityBuild.getDatabaseManager().setJob(player.getUniqueId(), "Holzfäller");
                            this.cityBuild.getPlayerManager().getPlayerJob().put(player.getUniqueId(), PlayerJobs.Holzfäller);
                            player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("job-join").replace("&", "§").replace("%job%", "Holzfäller"));
                        } else if (strings[1].equalsIgnoreCase("miner")) {
                            this.cityBuild.getDatabaseManager().setJob(player.getUniqueId(), "Miner");
                            this.cityBuild.getPlayerManager().getPlayerJob().put(player.getUniqueId(), PlayerJobs.Miner);
                            player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("job-join").replace("&", "§").replace("%job%", "Miner"));
                        } else if (strings[1].equalsIgnoreCase("hunter")) {
                            this.cityBuild.getDatabaseManager().setJob(player.getUniqueId(), "Hunter");
                            this.cityBuild.getPlayerManager().getPlayerJob().put(player.getUniqueId(), PlayerJobs.Hunter);
                            player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("job-join").replace("&", "§").replace("%job%", "Hunter"));
                        } else {
                            // An unknown job name is answered with the job list rather than the
                            // help list.
                            this.sendJobList(player);
                        }
                    } else {
                        this.sendHelp(player);
                    }
                } else {
                    // Three or more arguments also show help.
                    this.sendHelp(player);
                }
            } else {
                /* Error */
                player.sendMessage(this.cityBuild.getPrefix() + this.cityBuild.getConfig().getString("database-offline").replace("&", "§"));
            }
        }

        // Always true, so Bukkit never prints the declared usage; console senders get no reply.
        return true;
    }
}
