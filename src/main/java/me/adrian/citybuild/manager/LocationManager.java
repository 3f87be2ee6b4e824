/*
 * Saves a location as six keys, the world's name, x, y, z, yaw and pitch, into the configuration
 * that CityBuild.getCityBuild() hands out and writes that file at once; getLocation reads the same
 * six keys back into a new Location.
 */
package me.adrian.citybuild.manager;

import java.io.IOException;

import me.adrian.citybuild.CityBuild;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Keeps named locations in plugins/CityBuild/config.yml, each under "locations.NAME", so that no name
 * overwrites a message.
 */
public class LocationManager {

	public static void setLocation(String name, Location location) {

		FileConfiguration fileConfiguration = CityBuild.getCityBuild().getFileConfiguration();

		// Only the world's name is stored, so the location must have a world, and on reading the
		// world is looked up by that name again.
		fileConfiguration.set("locations." + name + ".world", location.getWorld().getName());
		fileConfiguration.set("locations." + name + ".x", location.getX());
		fileConfiguration.set("locations." + name + ".y", location.getY());
		fileConfiguration.set("locations." + name + ".z", location.getZ());
		fileConfiguration.set("locations." + name + ".yaw", location.getYaw());
		fileConfiguration.set("locations." + name + ".pitch", location.getPitch());

		try {

			fileConfiguration.save(CityBuild.getCityBuild().getFile());

		} catch (IOException exception) {

			// A failed save is only printed; the values stay set in the configuration in memory.
			exception.printStackTrace();

		}

	}

	public static Location getLocation(String name) {

		FileConfiguration fileConfiguration = CityBuild.getCityBuild().getFileConfiguration();

		// A name never saved has no world, and Bukkit.getWorld(null) throws an IllegalArgumentException.
		return new Location(Bukkit.getWorld(fileConfiguration.getString("locations." + name + ".world")), fileConfiguration.getDouble("locations." + name + ".x"), fileConfiguration.getDouble("locations." + name + ".y"), fileConfiguration.getDouble("locations." + name + ".z"), (float) fileConfiguration.getDouble("locations." + name + ".yaw"), (float) fileConfiguration.getDouble("locations." + name + ".pitch"));

	}

}
