package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

/* Stand-in for CraftBukkit 1.8.8, which Maven Central does not serve: a player of the console host, whose
 * messages, teleports and opened views it prints. */
public class CraftPlayer implements Player {

    private final CraftServer server;
    private final String name;
    private final UUID uniqueId;
    private final boolean playedBefore;
    private final EntityPlayer handle = new EntityPlayer();
    private final PlayerInventory inventory = new CraftInventoryPlayer();
    private Location location;
    private InventoryView openInventory;
    private Scoreboard scoreboard;

    public CraftPlayer(CraftServer server, String name, UUID uniqueId, boolean playedBefore, Location location) {
        this.server = server;
        this.name = name;
        this.uniqueId = uniqueId;
        this.playedBefore = playedBefore;
        this.location = location;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uniqueId;
    }

    @Override
    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    @Override
    public void sendMessage(String message) {
        server.print(this, message);
    }

    /** Ops have every permission, others none. */
    @Override
    public boolean hasPermission(String permission) {
        return server.isOp(this);
    }

    @Override
    public Location getLocation() {
        // Hands out the stored Location itself, so a caller that changes it moves the player;
        // CraftBukkit builds a new Location on each call.
        return location;
    }

    /** Moves the player without a teleport, as walking does. */
    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public boolean teleport(Location location) {
        this.location = location;
        server.print(this, "teleport: " + location.getWorld().getName() + " " + location.getX() + " " + location.getY() + " " + location.getZ());
        return true;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public InventoryView openInventory(Inventory inventory) {
        this.openInventory = new InventoryView() {

            @Override
            public Inventory getTopInventory() {
                return inventory;
            }
        };
        server.print(this, "view: " + inventory);
        return this.openInventory;
    }

    /** The view on the screen, or null where only the own inventory is. */
    public InventoryView getOpenInventory() {
        return openInventory;
    }

    /**
     * Null until setScoreboard is called, unlike CraftBukkit, which starts a player on the main
     * scoreboard.
     */
    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    @Override
    public Player getKiller() {
        // Always null here, whereas CraftBukkit reports the player credited with the kill.
        return null;
    }

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }
}
