/*
 * Pays a player 20 money for breaking any of nine ore blocks while their cached job is Miner, with
 * the database flag as the outer gate; each payout goes through DatabaseManager.addMoney.
 */
package me.adrian.citybuild.listener.job;

import me.adrian.citybuild.CityBuild;
import me.adrian.citybuild.enums.PlayerJobs;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class MinerListener implements Listener{
	
	private CityBuild cityBuild;
	
	public MinerListener(CityBuild cityBuild) {
		
		this.cityBuild = cityBuild;
		
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		
		Player player = event.getPlayer();
		Block block = event.getBlock();
		
        if(cityBuild.isDatabase()) {
			
			// The job is looked up by UUID in PlayerManager's map, so a player absent from the map
			// reads null and falls through without pay.
			if(cityBuild.getPlayerManager().getPlayerJob().get(player.getUniqueId()) == PlayerJobs.Miner) {
				
				// Every ore case credits the same 20, so a block like stone matches no case and
				// nothing happens.
				switch (block.getType()) {
				
					case DIAMOND_ORE:

					    cityBuild.getDatabaseManager().addMoney(player.getUniqueId(), 20);

					break;

					case GOLD_ORE:

						cityBuild.getDatabaseManager().addMoney(player.getUniqueId(), 20);

					break;

					case IRON_ORE:

						cityBuild.getDatabaseManager().addMoney(player.getUniqueId(), 20);

					break;

					case COAL_ORE:

						cityBuild.getDatabaseManager().addMoney(player.getUniqueId(), 20);

					break;

					case REDSTONE_ORE:

						cityBuild.getDatabaseManager().addMoney(player.getUniqueId(), 20);

					break;

					// GLOWING_REDSTONE_ORE is a separate material from REDSTONE_ORE, so both need
					// a case for redstone to pay whether or not it is lit.
					case GLOWING_REDSTONE_ORE:

						cityBuild.getDatabaseManager().addMoney(player.getUniqueId(), 20);

					break;

					case EMERALD_ORE:

						cityBuild.getDatabaseManager().addMoney(player.getUniqueId(), 20);

					break;

					case LAPIS_ORE:

						cityBuild.getDatabaseManager().addMoney(player.getUniqueId(), 20);

					break;

					case QUARTZ_ORE:

						cityBuild.getDatabaseManager().addMoney(player.getUniqueId(), 20);

					break;
				
				}
			
			}
			
		}
		
	}

}
