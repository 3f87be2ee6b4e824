/*
 * Pays a player 10 money through the database manager when they break a LOG or LOG_2 block while
 * their cached job is Holzfäller, but only while the plugin reports a database in use.
 */
package me.adrian.citybuild.listener.job;

import me.adrian.citybuild.CityBuild;
import me.adrian.citybuild.enums.PlayerJobs;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class HolzfaellerListener implements Listener {

	private CityBuild cityBuild;

	public HolzfaellerListener(CityBuild cityBuild){

		this.cityBuild = cityBuild;

	}

	@EventHandler
	@SuppressWarnings("deprecated")
	public void onBlockBreak(BlockBreakEvent event){

		Player player = event.getPlayer();
		Block block = event.getBlock();

		if(cityBuild.isDatabase()){

			// The job comes from PlayerManager's in-memory map, not from the database, so a player
			// missing from the map reads null and gets no pay.
			if(cityBuild.getPlayerManager().getPlayerJob().get(player.getUniqueId()) == PlayerJobs.Holzfäller) {

				switch(block.getType()) {

					case LOG:

						cityBuild.getDatabaseManager().addMoney(player.getUniqueId(), 10);

					break;

					case LOG_2:

						cityBuild.getDatabaseManager().addMoney(player.getUniqueId(), 10);

					break;

				}

			}

		}

	}

}
