package org.bukkit.command;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve. */
public abstract class Command {

    /**
     * Only execute of Bukkit's Command.
     */
    public abstract boolean execute(CommandSender sender, String label, String[] args);
}
