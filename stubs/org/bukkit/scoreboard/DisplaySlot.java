package org.bukkit.scoreboard;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve. */
public enum DisplaySlot {

    /**
     * Only SIDEBAR here; Bukkit also has BELOW_NAME and PLAYER_LIST.
     */
    SIDEBAR
}
