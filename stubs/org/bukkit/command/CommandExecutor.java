package org.bukkit.command;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve. */
public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
