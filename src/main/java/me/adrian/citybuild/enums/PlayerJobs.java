/*
 * Lists the job values a player can have; the join listener stores None for new users.
 */
package me.adrian.citybuild.enums;

public enum PlayerJobs {

    None, Miner, Holzfäller, Hunter;

}
