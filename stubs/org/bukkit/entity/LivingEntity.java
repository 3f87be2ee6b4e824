package org.bukkit.entity;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve. */
public interface LivingEntity {

    /** The player who dealt the killing blow, or null. */
    Player getKiller();

    EntityType getType();
}
