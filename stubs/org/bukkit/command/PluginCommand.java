package org.bukkit.command;

import org.bukkit.ChatColor;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve: a command of plugin.yml, handed to its executor. */
public final class PluginCommand extends Command {

    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** A throw is told to the sender as an internal error; false shows the usage of plugin.yml, if any. */
    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean success;

        try {
            // Unlike Bukkit, no command permission is tested before the executor runs.
            success = executor.onCommand(sender, this, label, args);
        } catch (RuntimeException exception) {
            exception.printStackTrace();
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            return false;
        }

        if (!success && usage != null) {
            for (String line : usage.replace("<command>", label).split("\n")) {
                sender.sendMessage(line);
            }
        }

        return success;
    }
}
