package org.bukkit.command;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve. */
public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String name);
}
