/*
 * Runs whole sessions on the console server and checks what players see and what user_table holds:
 * start money and job of a new player, the quit message and the closed connection after disable,
 * the rebuilt sidebar, the offline answers when no database is used, /ping, the read-only
 * inventory views, /clearchat and the money ranking.
 */
package me.adrian.citybuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.util.Collections;
import java.util.UUID;

import me.adrian.citybuild.database.MySQL;

import org.junit.Test;

public class CityBuildTest extends ServerTest {

    @Test
    public void enableCreatesTheTableAndAJoiningPlayerGetsARowWithStartMoney() throws Exception {
        String output = play("join Alex", "Alex /help", "Alex /money");

        assertPrinted(output, "» Alex hat den Server betreten.", "[Alex] CityBuild - Hilfe", "[Alex] /job - Zeigt die Job-Hilfe", "[Alex] CityBuild » Dein Kontostand: 1000$");
        // Read through the test's own connection, so the row was really written: 1000 money and
        // the job None.
        assertEquals("1000", stored("MONEY", "Alex"));
        assertEquals("None", stored("JOB", "Alex"));
    }

    @Test
    public void quitBroadcastsTheQuitMessageAndDisableClosesTheConnection() throws Exception {
        start();
        // Kept before stop, because the check after disable needs the very connection the plug-in
        // used.
        Connection connection = MySQL.connection;
        assertPrinted(handle("join Alex", "quit Alex"), "» Alex hat den Server verlassen.");
        server.stop();

        assertNull(CityBuild.getCityBuild());
        assertTrue(connection.isClosed());
    }

    @Test
    public void sidebarShowsTitleAndLinesAndIsBuiltAgainEverySecond() throws Exception {
        // A sidebar is printed only when its text changes, so the three lines show rebuilds with
        // 1000$, then 1050$ after the op's add, then Online: 2 once Bob has joined.
        String output = play("join Alex", "wait 20", "op Alex", "Alex /money Alex add 50", "wait 20", "join Bob", "wait 20");

        assertPrinted(output, "[Alex] sidebar: CityBuild | Online: 1 | Geld: 1000$ | Job: None", "[Alex] sidebar: CityBuild | Online: 1 | Geld: 1050$ | Job: None",
                "[Alex] sidebar: CityBuild | Online: 2 | Geld: 1050$ | Job: None");
    }

    @Test
    public void withoutDatabaseItEnablesAndMoneyPayAndJobAnswerOffline() throws Exception {
        // Must come before play, so the plug-in finds the config.yml with use: false when it is
        // enabled.
        withoutDatabase();
        String output = play("join Alex", "Alex /money", "Alex /pay Alex 1", "Alex /job list");

        assertPrinted(output, "[Alex] sidebar: CityBuild | Online: 1 | Geld: N/A$ | Job: N/A");
        assertEquals(3, count(output, "[Alex] CityBuild » Die Datenbank ist nicht verbunden."));
    }

    @Test
    public void pingShowsHalfTheLatencyOfOneselfOrAnother() throws Exception {
        // Half the set latency is shown: 120 gives 60ms and 30 gives 15ms; an unknown name and two
        // names give the other two answers.
        String output = play("join Alex", "join Bob", "latency Alex 120", "latency Bob 30", "Alex /ping", "Alex /ping Bob", "Alex /ping Zed", "Alex /ping Bob Alex");

        assertPrinted(output, "[Alex] CityBuild » Dein Ping: 60ms", "[Alex] CityBuild » Der Ping von Bob: 15ms", "[Alex] CityBuild » Der Spieler Zed wurde nicht gefunden.", "[Alex] CityBuild » Usage: /ping <player>");
    }

    @Test
    public void invseeAndArmorOpenReadOnlyViews() throws Exception {
        // Bob's slot 39 holds the helmet, which the Armor view shows at slot 0.
        String output = play("join Alex", "join Bob", "item Bob 0 DIAMOND_SWORD", "item Bob 35 STONE 64", "item Bob 39 IRON_HELMET",
                "click Alex 0", "Alex /invsee Bob", "click Alex 0", "Alex /armor Bob", "click Alex 0", "Alex /invsee Zed", "Alex /armor Zed");

        assertPrinted(output, "[Alex] click: container.inventory slot 0 allowed",
                "[Alex] view: Invsee | 0: DIAMOND_SWORD x1 | 35: STONE x64", "[Alex] click: Invsee slot 0 cancelled",
                "[Alex] view: Armor | 0: IRON_HELMET x1", "[Alex] click: Armor slot 0 cancelled");
        assertEquals(2, count(output, "[Alex] CityBuild » Der Spieler Zed wurde nicht gefunden."));
    }

    @Test
    public void clearchatBroadcastsFortyBlankLinesThenWhoClearedIt() throws Exception {
        String output = play("join Alex", "Alex /clearchat");

        assertTrue(output.contains(String.join("", Collections.nCopies(40, " \n")) + "CityBuild » Der Chat wurde von Alex geleert.\n"));
    }

    @Test
    public void rankingGivesTheRichestPlayerOne() throws Exception {
        start();
        // Bob ends with 1001 and Alex with 1000, so Bob ranks first; a UUID with no row gives
        // null.
        handle("join Alex", "join Bob", "op Alex", "Alex /money Bob add 1");

        assertEquals(Integer.valueOf(1), CityBuild.getCityBuild().getDatabaseManager().getUserRanking(server.getPlayer("Bob").getUniqueId().toString()));
        assertEquals(Integer.valueOf(2), CityBuild.getCityBuild().getDatabaseManager().getUserRanking(server.getPlayer("Alex").getUniqueId().toString()));
        assertNull(CityBuild.getCityBuild().getDatabaseManager().getUserRanking(UUID.randomUUID().toString()));
        server.stop();
    }
}
