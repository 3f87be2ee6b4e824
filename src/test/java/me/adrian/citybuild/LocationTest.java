/*
 * Checks /setlocation, /spawn and the teleports to the saved spawn by the lines printed, including
 * a spawn kept in config.yml across a restart.
 */
package me.adrian.citybuild;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LocationTest extends ServerTest {

    private static final String ASK = "CityBuild » set the Spawn Location (/setlocation spawn)";

    @Test
    public void spawnBringsThePlayerBackToTheSavedLocationAfterARestartToo() throws Exception {
        // Setting a location named prefix must leave the CityBuild » messages that follow
        // unchanged.
        String output = play("join Alex", "move Alex 10 70 -5", "Alex /setlocation spawn", "Alex /setlocation prefix", "move Alex 100 64 100", "Alex /spawn");

        assertPrinted(output, "[Alex] CityBuild » Die Location spawn wurde gesetzt.", "[Alex] teleport: world 10.0 70.0 -5.0", "[Alex] CityBuild » Du wurdest zum Spawn teleportiert.");
        assertPrinted(play("join Bob", "move Bob 1 2 3", "Bob /spawn"), "[Bob] teleport: world 10.0 70.0 -5.0", "[Bob] CityBuild » Du wurdest zum Spawn teleportiert.");
    }

    @Test
    public void aFirstJoinLandsAtTheSpawnAndARespawnTwoTicksLater() throws Exception {
        start();
        handle("join Alex", "move Alex 10 70 -5", "Alex /setlocation spawn", "quit Alex", "join Alex", "join Bob", "respawn Alex", "wait 1");

        // After one tick only Bob's first join has teleported; Alex's rejoin gives none, and his
        // respawn follows with the second tick.
        assertEquals(1, count(handle(), "teleport: world 10.0 70.0 -5.0"));
        assertPrinted(handle("wait 1"), "[Bob] teleport: world 10.0 70.0 -5.0", "[Alex] teleport: world 10.0 70.0 -5.0");
        server.stop();
    }

    @Test
    public void withoutSpawnAFirstJoinAndARespawnAskToSetIt() throws Exception {
        start();

        // With no spawn saved, the first join asks at once and the respawn asks on the second
        // tick.
        assertEquals(1, count(handle("join Alex", "respawn Alex", "wait 1"), ASK));
        assertEquals(2, count(handle("wait 1"), ASK));
        server.stop();
    }

    @Test
    public void setlocationWithoutANameAnswersItsUsage() throws Exception {
        assertPrinted(play("join Alex", "Alex /setlocation"), "[Alex] CityBuild » Usage: /setlocation <name>");
    }
}
