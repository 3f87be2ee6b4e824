package org.bukkit;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve: the colours the plug-in names. */
public enum ChatColor {

    /**
     * Only three of Bukkit's colours.
     */
    RED('c'), YELLOW('e'), GRAY('7');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
