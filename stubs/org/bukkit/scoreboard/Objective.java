package org.bukkit.scoreboard;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve. */
public interface Objective {

    void setDisplayName(String displayName);

    void setDisplaySlot(DisplaySlot slot);

    /** The score of an entry, a line of text on the sidebar. */
    Score getScore(String entry);
}
