/*
 * Bootstraps the plugin. On enable it stores itself in a static slot, loads the config, builds the
 * player, database, scoreboard and inventory helpers, registers the event listeners and command
 * executors, and only then opens the MySQL connection if the config enables it. Commands and
 * listeners receive this instance and reach the shared helpers through its getters, so every field
 * is assigned before registration. On disable it closes the connection under the same flag and
 * clears the static slot, after which getCityBuild returns null.
 */
package me.adrian.citybuild;

import java.io.File;
import java.util.Collection;
import java.util.HashSet;

import me.adrian.citybuild.commands.ArmorCommand;
import me.adrian.citybuild.commands.ClearChatCommand;
import me.adrian.citybuild.commands.HelpCommand;
import me.adrian.citybuild.commands.InvseeCommand;
import me.adrian.citybuild.commands.JobCommand;
import me.adrian.citybuild.commands.LocationCommand;
import me.adrian.citybuild.commands.MoneyCommand;
import me.adrian.citybuild.commands.PayCommand;
import me.adrian.citybuild.commands.PingCommand;
import me.adrian.citybuild.commands.SpawnCommand;
import me.adrian.citybuild.database.MySQL;
import me.adrian.citybuild.listener.InventoryClickListener;
import me.adrian.citybuild.listener.PlayerJoinListener;
import me.adrian.citybuild.listener.PlayerQuitListener;
import me.adrian.citybuild.listener.PlayerRespawnListener;
import me.adrian.citybuild.listener.job.HolzfaellerListener;
import me.adrian.citybuild.listener.job.HunterListener;
import me.adrian.citybuild.listener.job.MinerListener;
import me.adrian.citybuild.manager.DatabaseManager;
import me.adrian.citybuild.manager.PlayerManager;
import me.adrian.citybuild.manager.scoreboard.CityBuildBoardProvider;
import me.adrian.citybuild.manager.scoreboard.SimpleBoardManager;
import me.adrian.citybuild.utils.Inventories;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CityBuild extends JavaPlugin {

    /**
     * Static handle set at the start of onEnable and cleared in onDisable, so it is only non-null
     * while the plugin is enabled.
     */
    private static CityBuild cityBuild;
    private String prefix;
    /**
     * Mirrors mysql.use from the config. The job and money commands check it before touching the
     * database, and it gates both connect and close.
     */
    private boolean database;
    private PlayerManager playerManager;
    private MySQL mySQL;
    private DatabaseManager databaseManager;
    private SimpleBoardManager simpleBoardManager;
    private Inventories inventories;
    private File file;
    private FileConfiguration fileConfiguration;

    @Override
    public void onEnable() {
        /* Instance */
        cityBuild = this;

        /* Config */
        this.saveDefaultConfig();
        // A second view of config.yml, loaded from a path relative to the server's working
        // directory and held separately from the object that getConfig returns.
        this.file = new File("plugins/CityBuild", "config.yml");
        this.fileConfiguration = YamlConfiguration.loadConfiguration(this.file);

        /* Presets */
        this.setPrefix(this.getConfig().getString("prefix").replace("&", "§").replace("%arrow%", "»"));
        // The prefix set just above has & turned into the § colour marker and %arrow% into ». It
        // needs a prefix key, since replace runs on the looked-up value directly.
        this.setDatabase(this.getConfig().getBoolean("mysql.use"));

        /* Managers */
        this.playerManager = new PlayerManager(this);

        /* MySQL */
        this.mySQL = new MySQL(this);
        // DatabaseManager is created even when mysql.use is false; only the connection step below
        // depends on the flag.
        this.databaseManager = new DatabaseManager(this);
        
        /* SimpleScoreboard */
        this.simpleBoardManager = new SimpleBoardManager(this, new CityBuildBoardProvider(this));

        /* Inventories */
        this.inventories = new Inventories(this);

        /* Listener & Commands*/
        this.loadListener();
        this.loadCommands();

        /* Load MySQL */
        if (isDatabase()) {
            // connect runs before create_user_table, so the table step has an open connection to
            // work with.
            this.mySQL.connect();
            this.mySQL.create_user_table();
        }
    }

    @Override
    public void onDisable() {
        /* Close MySQL */
        if (isDatabase()) {
            // Closed under the same flag as connect, so a run with the database off never closes a
            // connection it never opened.
            this.mySQL.close();
        }

        /* Instance */
        cityBuild = null;
    }

    /* loadListener */
    private void loadListener() {
        PluginManager pluginManager = Bukkit.getPluginManager();

        pluginManager.registerEvents(new InventoryClickListener(this), this);
        pluginManager.registerEvents(new PlayerJoinListener(this), this);
        pluginManager.registerEvents(new PlayerQuitListener(this), this);
        pluginManager.registerEvents(new PlayerRespawnListener(this), this);
        // The scoreboard manager is itself a listener, so the same instance built in onEnable
        // receives the events.
        pluginManager.registerEvents(this.simpleBoardManager, this);
        pluginManager.registerEvents(new MinerListener(this), this);
        pluginManager.registerEvents(new HolzfaellerListener(this), this);
        pluginManager.registerEvents(new HunterListener(this), this);
    }

    /* loadCommands */
    private void loadCommands() {

        // Each name must be declared as a command of the plugin, because getCommand's result is
        // used without a null check. Each executor gets this instance so it can reach the config
        // and the managers.
        this.getCommand("help").setExecutor(new HelpCommand(this));
        this.getCommand("spawn").setExecutor(new SpawnCommand(this));
        this.getCommand("ping").setExecutor(new PingCommand(this));
        this.getCommand("invsee").setExecutor(new InvseeCommand(this));
        this.getCommand("clearchat").setExecutor(new ClearChatCommand(this));
        this.getCommand("armor").setExecutor(new ArmorCommand(this));
        this.getCommand("setlocation").setExecutor(new LocationCommand(this));
        this.getCommand("money").setExecutor(new MoneyCommand(this));
        this.getCommand("pay").setExecutor(new PayCommand(this));
        this.getCommand("job").setExecutor(new JobCommand(this));
    }

    /* getOnlinePlayers */
    public Collection<? extends Player> getOnlinePlayers() {
        // Builds a fresh HashSet from the server's online players. Callers can change the result
        // without affecting the server's own list, and the set reflects only the moment of the
        // call.
        Collection<Player> players = new HashSet<>();

        for (Player player : this.getServer().getOnlinePlayers()) {
            players.add(player);
        }

        return players;
    }
    
    /* Getters & Setter */
    public static CityBuild getCityBuild() {
        // Null before onEnable has run and after onDisable.
        return cityBuild;
    }

    public static void setCityBuild(CityBuild cityBuild) {
        CityBuild.cityBuild = cityBuild;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public PlayerManager getPlayerManager() {
        return playerManager;
    }

    public void setPlayerManager(PlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    public boolean isDatabase() {
        return database;
    }

    public void setDatabase(boolean database) {
        this.database = database;
    }

    public MySQL getMySQL() {
        return mySQL;
    }

    public void setMySQL(MySQL mySQL) {
        this.mySQL = mySQL;
    }

    public DatabaseManager getDatabaseManager() {
        return databaseManager;
    }

    public void setDatabaseManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public FileConfiguration getFileConfiguration() {
        return fileConfiguration;
    }

    public void setFileConfiguration(FileConfiguration fileConfiguration) {
        this.fileConfiguration = fileConfiguration;
    }

    public SimpleBoardManager getSimpleBoardManager() {
        return simpleBoardManager;
    }

    public void setSimpleBoardManager(SimpleBoardManager simpleBoardManager) {
        this.simpleBoardManager = simpleBoardManager;
    }

    public Inventories getInventories() {
        return inventories;
    }

    public void setInventories(Inventories inventories) {
        this.inventories = inventories;
    }
}
