/*
 * Only stores the plugin instance given to its constructor and declares nothing else.
 */
package me.adrian.citybuild.utils;

import me.adrian.citybuild.CityBuild;

@SuppressWarnings("unused")
public class Inventories {
    private CityBuild cityBuild;

    public Inventories(CityBuild cityBuild) {
        this.cityBuild = cityBuild;
    }
}
