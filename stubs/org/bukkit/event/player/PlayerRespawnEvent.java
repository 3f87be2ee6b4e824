package org.bukkit.event.player;

import org.bukkit.entity.Player;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve. */
public class PlayerRespawnEvent extends PlayerEvent {

    public PlayerRespawnEvent(Player respawnPlayer) {
        super(respawnPlayer);
    }
}
