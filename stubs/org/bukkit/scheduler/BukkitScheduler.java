package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve; delays and periods are in ticks. */
public interface BukkitScheduler {

    /** Runs on another thread. */
    BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task);

    BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);

    BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);
}
