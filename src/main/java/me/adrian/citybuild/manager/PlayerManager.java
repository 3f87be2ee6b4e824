/*
 * Keeps an in-memory map from player UUID to job, filled from the database, so the job listeners
 * can check a job on each event without a job query.
 */
package me.adrian.citybuild.manager;

import java.util.HashMap;
import java.util.UUID;

import me.adrian.citybuild.CityBuild;
import me.adrian.citybuild.enums.PlayerJobs;

import org.bukkit.entity.Player;

public class PlayerManager {

	private CityBuild cityBuild;
	
	public PlayerManager(CityBuild cityBuild){
		
		this.cityBuild = cityBuild;
		
	}
	
	private HashMap<UUID, PlayerJobs> playerJob = new HashMap<>();
	
	/**
	 * Matches the stored job name against Miner, Holzfäller and Hunter, ignoring case, and stores
	 * None for anything else; each branch calls getJob again, so up to three queries run per call.
	 */
	public void setPlayerJob(Player player) {
		
		if(cityBuild.getDatabaseManager().getJob(player.getName()).equalsIgnoreCase("Miner")) {
			
			this.playerJob.put(player.getUniqueId(), PlayerJobs.Miner);
			
		} else if(cityBuild.getDatabaseManager().getJob(player.getName()).equalsIgnoreCase("Holzfäller")) {
			
			this.playerJob.put(player.getUniqueId(), PlayerJobs.Holzfäller);
			
		} else if(cityBuild.getDatabaseManager().getJob(player.getName()).equalsIgnoreCase("Hunter")) {
			
			this.playerJob.put(player.getUniqueId(), PlayerJobs.Hunter);
			
		} else {
			
			this.playerJob.put(player.getUniqueId(), PlayerJobs.None);
			
		}
		
	}
	
	/**
	 * Returns the live map, not a copy, so changes made by callers affect what the listeners see.
	 */
	public HashMap<UUID, PlayerJobs> getPlayerJob(){
		
		return this.playerJob;
		
	}
	
	/**
	 * Replaces the whole map; the listeners read through getPlayerJob on each event, so they pick
	 * up the new map at once.
	 */
	public void setPlayerJob(HashMap<UUID,PlayerJobs> playerJob){
		
		this.playerJob = playerJob;
		
	}
	
}
