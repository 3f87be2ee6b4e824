package org.bukkit.plugin;

import org.bukkit.event.Listener;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve. */
public interface PluginManager {

    void registerEvents(Listener listener, Plugin plugin);
}
