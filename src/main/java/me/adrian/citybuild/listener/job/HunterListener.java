/*
 * Pays the killer 20 money when a player whose cached job is Hunter kills one of eight listed mob
 * types, as long as the plugin reports a database in use.
 */
package me.adrian.citybuild.listener.job;

import me.adrian.citybuild.CityBuild;
import me.adrian.citybuild.enums.PlayerJobs;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class HunterListener implements Listener {

	private CityBuild cityBuild;

	public HunterListener(CityBuild cityBuild) {

		this.cityBuild = cityBuild;

	}

	@EventHandler
	public void onEntityDeath(EntityDeathEvent event) {

		Player player = event.getEntity().getKiller();

		if (cityBuild.isDatabase()) {

			// Deaths without a player killer, such as from a fall or from fire, stop here before
			// the killer's UUID is read.
			if (event.getEntity().getKiller() != null) {

				if (cityBuild.getPlayerManager().getPlayerJob().get(player.getUniqueId()) == PlayerJobs.Hunter) {

					// Any type outside this list, for example a cow, earns nothing, and every
					// listed type pays the same amount.
					if(event.getEntity().getType() == EntityType.CREEPER ||

					event.getEntity().getType() == EntityType.SKELETON ||

					event.getEntity().getType() == EntityType.BLAZE ||

					event.getEntity().getType() == EntityType.ENDERMAN ||

					event.getEntity().getType() == EntityType.GHAST ||

					event.getEntity().getType() == EntityType.GUARDIAN ||

					event.getEntity().getType() == EntityType.ZOMBIE ||

					event.getEntity().getType() == EntityType.SPIDER) {

						cityBuild.getDatabaseManager().addMoney(player.getUniqueId(), 20);

					}

				}

			}

		}

	}

}
