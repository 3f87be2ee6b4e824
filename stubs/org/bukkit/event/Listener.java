package org.bukkit.event;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve. */
public interface Listener {
}
