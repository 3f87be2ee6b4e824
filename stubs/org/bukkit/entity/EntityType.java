package org.bukkit.entity;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve: the entity types the plug-in names, and a few more. */
public enum EntityType {

    PLAYER, PIG, CREEPER, SKELETON, SPIDER, ZOMBIE, GHAST, ENDERMAN, BLAZE, GUARDIAN
}
