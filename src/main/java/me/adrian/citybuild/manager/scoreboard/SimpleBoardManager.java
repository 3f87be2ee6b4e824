package me.adrian.citybuild.manager.scoreboard;

import java.util.List;

import me.adrian.citybuild.CityBuild;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Gives each player a sidebar with the provider's title and lines, the first line at the top, and builds
 * it again every second (20 ticks).
 */
public class SimpleBoardManager implements Listener {
    private BoardProvider boardProvider;

    public SimpleBoardManager(CityBuild cityBuild, BoardProvider boardProvider) {
        this.boardProvider = boardProvider;

        // The timer starts with the manager, first after 20 ticks and then every 20, so a player
        // who joins in between has a board only from onPlayerJoin.
        new BukkitRunnable() {

            @Override
            public void run() {
                for (Player player : cityBuild.getOnlinePlayers()) {
                    setBoard(player);
                }
            }
        }.runTaskTimer(cityBuild, 20, 20);
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        this.setBoard(event.getPlayer());
    }

    /* setBoard */
    private void setBoard(Player player) {
        // A new scoreboard on each call, so a line the provider no longer returns disappears
        // instead of staying.
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective objective = scoreboard.registerNewObjective("sidebar", "dummy");
        List<String> lines = this.boardProvider.getBoardLines(player);

        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        objective.setDisplayName(this.boardProvider.getTitle(player));

        // Higher scores stand higher, so the first line gets the highest.
        for (int i = 0; i < lines.size(); i++) {
            // Three lines get 3, 2 and 1. Equal lines share one entry, which keeps the score of
            // the last of them.
            objective.getScore(lines.get(i)).setScore(lines.size() - i);
        }

        player.setScoreboard(scoreboard);
    }
}
