package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve. */
public interface Player extends HumanEntity, CommandSender {

    String getDisplayName();

    UUID getUniqueId();

    boolean hasPlayedBefore();

    Location getLocation();

    boolean teleport(Location location);

    void setScoreboard(Scoreboard scoreboard);
}
