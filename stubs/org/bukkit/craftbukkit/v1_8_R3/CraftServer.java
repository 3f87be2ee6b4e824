package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventory;
import org.bukkit.craftbukkit.v1_8_R3.scheduler.CraftScheduler;
import org.bukkit.craftbukkit.v1_8_R3.scoreboard.CraftScoreboard;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/*
 * Stand-in for the CraftBukkit 1.8.8 server, which Maven Central does not serve: a console host with one
 * world, "world". It loads the plug-in that plugin.yml on the classpath names, calls onEnable, plays the
 * lines of standard input (README.md lists them) until "stop" or their end, then calls onDisable. It prints
 * what the players would see, each line about a player starting with [NAME], without colour codes.
 */
public class CraftServer implements Server {

    private final PrintStream out;
    private final World world = () -> "world";
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Set<UUID> playedBefore = new HashSet<>();
    private final Set<String> ops = new HashSet<>();
    private final Map<String, String> sidebars = new HashMap<>();
    private final SimplePluginManager pluginManager = new SimplePluginManager();
    private final CraftScheduler scheduler = new CraftScheduler();
    private JavaPlugin plugin;

    public CraftServer(PrintStream out) {
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(new PrintStream(System.out, true, "UTF-8"));
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));

        server.start();
        for (String line = reader.readLine(); line != null && !line.trim().equals("stop"); line = reader.readLine()) {
            server.handle(line);
        }
        server.stop();
    }

    public void start() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));

        Bukkit.setServer(this);
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        settle();
    }

    public void stop() {
        plugin.onDisable();
        scheduler.shutdown();
    }

    /** Plays one line, then waits for the asynchronous tasks it started. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");

        if (line.trim().isEmpty()) {
            return;
        }
        try {
            if (words.length > 1 && words[1].startsWith("/")) {
                command(online(words[0]), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            } else if (words[0].equals("join")) {
                join(words[1]);
            } else if (words[0].equals("op")) {
                ops.add(words[1].toLowerCase());
            } else if (words[0].equals("wait")) {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    scheduler.tick();
                    settle();
                }
            } else {
                act(words[0], online(words[1]), words);
            }
        } catch (RuntimeException exception) {
            out.println("Cannot play \"" + line + "\": " + exception);
        }
        settle();
    }

    private void act(String action, CraftPlayer player, String[] words) {
        switch (action) {
            case "quit":
                quit(player);
                break;
            case "move":
                player.setLocation(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0));
                break;
            case "item":
                player.getInventory().setItem(Integer.parseInt(words[2]), new ItemStack(Material.valueOf(words[3]), words.length > 4 ? Integer.parseInt(words[4]) : 1));
                break;
            case "click":
                click(player, Integer.parseInt(words[2]));
                break;
            case "break":
                Material material = Material.valueOf(words[2]);
                pluginManager.callEvent(new BlockBreakEvent(() -> material, player));
                break;
            case "kill":
                kill(player, EntityType.valueOf(words[2]));
                break;
            case "respawn":
                player.setLocation(spawn());
                // The player is moved to the spawn before the event, which is made from the player
                // alone, unlike Bukkit, where the player is placed afterwards at the respawn
                // location the listeners leave in the event.
                pluginManager.callEvent(new PlayerRespawnEvent(player));
                break;
            case "latency":
                player.getHandle().ping = Integer.parseInt(words[2]);
                break;
            default:
                throw new IllegalArgumentException("unknown line");
        }
    }

    private CraftPlayer online(String name) {
        CraftPlayer player = players.get(name.toLowerCase());

        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }

        return player;
    }

    /**
     * Every join and respawn is placed at this fixed point, whereas a CraftBukkit server uses the
     * world's spawn location.
     */
    private Location spawn() {
        return new Location(world, 0.5, 64, 0.5, 0, 0);
    }

    private void command(CraftPlayer player, String label, String[] args) {
        PluginCommand command = plugin.getCommand(label);

        if (command == null) {
            player.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(player, label, args);
        }
    }

    private void join(String name) {
        UUID uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        CraftPlayer player = new CraftPlayer(this, name, uniqueId, playedBefore.contains(uniqueId), spawn());
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game.");

        // A second join under an online name is refused with an exception here; a real server
        // instead disconnects the player already logged in under that name.
        if (players.containsKey(name.toLowerCase())) {
            throw new IllegalArgumentException(name + " is online already");
        }
        players.put(name.toLowerCase(), player);
        pluginManager.callEvent(event);
        playedBefore.add(uniqueId);
        if (event.getJoinMessage() != null) {
            broadcastMessage(event.getJoinMessage());
        }
    }

    private void quit(CraftPlayer player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game.");

        pluginManager.callEvent(event);
        players.remove(player.getName().toLowerCase());
        sidebars.remove(player.getName());
        if (event.getQuitMessage() != null) {
            broadcastMessage(event.getQuitMessage());
        }
    }

    private void click(CraftPlayer player, int slot) {
        Inventory inventory = player.getOpenInventory() == null ? player.getInventory() : player.getOpenInventory().getTopInventory();
        InventoryClickEvent event = new InventoryClickEvent(inventory);

        pluginManager.callEvent(event);
        print(player, "click: " + inventory.getName() + " slot " + slot + (event.isCancelled() ? " cancelled" : " allowed"));
    }

    private void kill(CraftPlayer killer, EntityType type) {
        pluginManager.callEvent(new EntityDeathEvent(new LivingEntity() {

            @Override
            public Player getKiller() {
                return killer;
            }

            @Override
            public EntityType getType() {
                return type;
            }
        }));
    }

    /** Waits for the asynchronous tasks, then prints each sidebar that changed. */
    private void settle() {
        scheduler.settle();
        for (CraftPlayer player : players.values()) {
            if (player.getScoreboard() != null) {
                String sidebar = player.getScoreboard().toString();

                if (!sidebar.equals(sidebars.put(player.getName(), sidebar))) {
                    print(player, "sidebar: " + sidebar);
                }
            }
        }
    }

    public void print(Player player, String message) {
        out.println("[" + player.getName() + "] " + withoutColours(message));
    }

    public boolean isOp(Player player) {
        return ops.contains(player.getName().toLowerCase());
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(players.values());
    }

    @Override
    public Player getPlayer(String name) {
        Player found = null;

        for (Player player : players.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
            if (player.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || player.getName().length() < found.getName().length())) {
                found = player;
            }
        }

        return found;
    }

    @Override
    public World getWorld(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }

        return name.equalsIgnoreCase(world.getName()) ? world : null;
    }

    private static String withoutColours(String message) {
        return message.replaceAll("§.", "");
    }

    /**
     * Prints the message once, where CraftBukkit sends it to every online player and to the
     * console.
     */
    @Override
    public int broadcastMessage(String message) {
        out.println(withoutColours(message));
        return players.size();
    }

    /**
     * The owner is dropped here, whereas Bukkit keeps it as the inventory's holder.
     */
    @Override
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new CraftInventory(title, size);
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public CraftScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return CraftScoreboard::new;
    }
}
