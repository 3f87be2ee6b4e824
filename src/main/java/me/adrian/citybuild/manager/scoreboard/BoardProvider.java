/*
 * Supplies each player's scoreboard title and lines for display.
 */
package me.adrian.citybuild.manager.scoreboard;

import java.util.List;

import org.bukkit.entity.Player;

public interface BoardProvider {

    String getTitle(Player player);

    List<String> getBoardLines(Player player);

}
