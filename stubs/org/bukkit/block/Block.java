package org.bukkit.block;

import org.bukkit.Material;

/* Stand-in for the Bukkit 1.8.8 API, which Maven Central does not serve. */
public interface Block {

    /**
     * Only getType of Bukkit's Block.
     */
    Material getType();
}
