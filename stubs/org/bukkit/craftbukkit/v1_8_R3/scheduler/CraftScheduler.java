package org.bukkit.craftbukkit.v1_8_R3.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/* Stand-in for CraftBukkit 1.8.8, which Maven Central does not serve: the scheduler of the console host. Time moves
 * only when the host calls tick(); asynchronous tasks start, as on the real server, after the work at hand,
 * when the host calls settle(). */
public class CraftScheduler implements BukkitScheduler {

    private final List<Task> tasks = new ArrayList<>();
    private final List<Callable<Object>> async = new ArrayList<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private long currentTick;

    @Override
    public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable runnable) {
        Task task = new Task(runnable, 0, -1);

        synchronized (async) {
            async.add(Executors.callable(task::run));
        }

        return task;
    }

    @Override
    public BukkitTask runTaskLater(Plugin plugin, Runnable runnable, long delay) {
        return runTaskTimer(plugin, runnable, delay, -1);
    }

    @Override
    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        Task task = new Task(runnable, currentTick + Math.max(1, delay), period);
        tasks.add(task);
        return task;
    }

    /** One tick passes: the due tasks run, in the order they were scheduled. */
    public void tick() {
        currentTick++;

        for (Task task : new ArrayList<>(tasks)) {
            if (task.next <= currentTick) {
                task.run();
                // A period of 0 runs the task once here; CraftBukkit treats it as 1, every tick.
                task.next += task.period;
            }
            if (task.cancelled || task.next <= currentTick) {
                tasks.remove(task);
            }
        }
    }

    /** Runs the asynchronous tasks started so far on other threads, and waits until they and the ones they start are done. */
    public void settle() {
        while (true) {
            List<Callable<Object>> batch;

            synchronized (async) {
                batch = new ArrayList<>(async);
                async.clear();
            }
            if (batch.isEmpty()) {
                return;
            }
            try {
                executor.invokeAll(batch);
            } catch (InterruptedException exception) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public void shutdown() {
        executor.shutdown();
    }

    private static class Task implements BukkitTask {

        private final Runnable runnable;
        private final long period;
        private long next;
        private volatile boolean cancelled;

        private Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        /** A task's throw is printed, as the server logs it. */
        private void run() {
            if (!cancelled) {
                try {
                    runnable.run();
                } catch (RuntimeException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }
}
