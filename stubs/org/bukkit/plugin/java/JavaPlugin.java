package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve: a plug-in described by the plugin.yml
 * beside its classes, with its data folder plugins/NAME. */
public abstract class JavaPlugin implements Plugin {

    private final File dataFolder;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    @SuppressWarnings("unchecked")
    public JavaPlugin() {
        // Reads plugin.yml from this class's loader with no check, unlike Bukkit's JavaPlugin,
        // which throws IllegalStateException when the class was not loaded by a PluginClassLoader.
        Map<String, Object> description = new Yaml().load(getResource("plugin.yml"));
        Map<String, Map<String, Object>> entries = (Map<String, Map<String, Object>>) description.get("commands");

        this.dataFolder = new File("plugins", (String) description.get("name"));

        if (entries != null) {
            for (Map.Entry<String, Map<String, Object>> entry : entries.entrySet()) {
                this.commands.put(entry.getKey().toLowerCase(), new PluginCommand(entry.getValue() == null ? null : (String) entry.getValue().get("usage")));
            }
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    public PluginCommand getCommand(String name) {
        // Only the bare command name is looked up here, while Bukkit also tries the name prefixed
        // with the plug-in's name and a colon.
        return this.commands.get(name.toLowerCase());
    }

    /** The data folder's config.yml, falling back on the config.yml resource. */
    public FileConfiguration getConfig() {
        if (this.config == null) {
            this.config = YamlConfiguration.loadConfiguration(new File(this.dataFolder, "config.yml"));
            this.config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("config.yml"), StandardCharsets.UTF_8)));
        }

        return this.config;
    }

    /** Copies the config.yml resource into the data folder, unless a file is there already. */
    public void saveDefaultConfig() {
        File file = new File(this.dataFolder, "config.yml");

        if (!file.exists()) {
            this.dataFolder.mkdirs();

            try (InputStream resource = getResource("config.yml")) {
                Files.copy(resource, file.toPath());
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
    }
}
