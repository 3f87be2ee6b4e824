package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve: a task that can cancel itself. */
public abstract class BukkitRunnable implements Runnable {

    private BukkitTask task;

    /**
     * Before scheduling: NullPointerException here, IllegalStateException in Bukkit.
     */
    public synchronized void cancel() {
        task.cancel();
    }

    public synchronized BukkitTask runTaskLater(Plugin plugin, long delay) {
        return task = Bukkit.getScheduler().runTaskLater(plugin, this, delay);
    }

    public synchronized BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        return task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period);
    }
}
