/*
 * Checks /money, /pay and DatabaseManager's money calls by the answers printed and the stored
 * MONEY column: changes by an op, refusals of rights, amounts and names, changes made before a row
 * exists, and payments up to the whole balance.
 */
package me.adrian.citybuild;

import static org.junit.Assert.assertEquals;

import java.util.UUID;

import me.adrian.citybuild.manager.DatabaseManager;

import org.junit.Test;

public class MoneyTest extends ServerTest {

    /**
     * The answer for an amount refused as a number, which /pay also gives for zero and negative
     * amounts.
     */
    private static final String NUMBER = "[Alex] CityBuild » Bitte gebe eine Zahl an.";

    @Test
    public void moneyShowsBalancesAndAnOpChangesThem() throws Exception {
        // Bob goes 1000, 1050, 1030, 300, and reset leaves 0 stored.
        String output = play("join Alex", "join Bob", "op Alex", "Alex /money", "Alex /money Bob", "Alex /money Bob add 50", "Alex /money Bob",
                "Alex /money Bob remove 20", "Alex /money Bob", "Alex /money Bob set 300", "Alex /money Bob", "Alex /money Bob reset", "Alex /money Zed");

        assertPrinted(output, "[Alex] CityBuild » Dein Kontostand: 1000$", "[Alex] CityBuild » Kontostand von Bob: 1000$",
                "[Alex] CityBuild » Du hast Bob 50$ gegeben.", "[Alex] CityBuild » Kontostand von Bob: 1050$",
                "[Alex] CityBuild » Du hast Bob 20$ abgezogen.", "[Alex] CityBuild » Kontostand von Bob: 1030$",
                "[Alex] CityBuild » Der Kontostand von Bob ist nun 300$.", "[Alex] CityBuild » Kontostand von Bob: 300$",
                "[Alex] CityBuild » Der Kontostand von Bob wurde zurückgesetzt.", "[Alex] CityBuild » Der Spieler Zed wurde nicht gefunden.");
        assertEquals("0", stored("MONEY", "Bob"));
    }

    @Test
    public void moneyRefusesNoPermissionNonNumbersAndUnknownPlayers() throws Exception {
        // add before op is refused for rights; abc, 1.5 and 99999999999, which is above the int
        // range, give the number answer, so Bob keeps 1000.
        String output = play("join Alex", "join Bob", "Alex /money Bob add 5", "op Alex", "Alex /money Bob add abc", "Alex /money Bob set 1.5",
                "Alex /money Bob remove 99999999999", "Alex /money Zed add 5");

        assertPrinted(output, "[Alex] CityBuild » Dazu hast du keine Rechte.", "[Alex] CityBuild » Der Spieler Zed wurde nicht gefunden.");
        assertEquals(3, count(output, NUMBER));
        assertEquals("1000", stored("MONEY", "Bob"));
    }

    @Test
    public void changesMadeBeforeTheFirstIsStoredAllCount() throws Exception {
        start();
        handle("join Alex");
        DatabaseManager databaseManager = CityBuild.getCityBuild().getDatabaseManager();
        UUID uuid = server.getPlayer("Alex").getUniqueId();

        // On 1000, +20 +20 −5 must all count, giving 1035.
        databaseManager.addMoney(uuid, 20);
        databaseManager.addMoney(uuid, 20);
        databaseManager.removeMoney(uuid, 5);
        // A tick with its settling lets scheduled work run before stop.
        handle("wait 1");
        server.stop();

        assertEquals("1035", stored("MONEY", "Alex"));
    }

    @Test
    public void payMovesMoneyUpToAllOneHas() throws Exception {
        // Paying exactly the whole balance is allowed: Alex ends at 0, Bob at 2000.
        String output = play("join Alex", "join Bob", "Alex /pay Bob 1000");

        assertPrinted(output, "[Alex] CityBuild » Du hast Bob 1000$ überwiesen.", "[Bob] CityBuild » Alex hat dir 1000$ überwiesen.");
        assertEquals("0", stored("MONEY", "Alex"));
        assertEquals("2000", stored("MONEY", "Bob"));
    }

    @Test
    public void payRefusesTooMuchOneselfAndWhatIsNoPositiveNumber() throws Exception {
        // 1001 exceeds the 1000 Alex has; 0, -5, abc and NaN each give the number answer, and no
        // balance moves.
        String output = play("join Alex", "join Bob", "Alex /pay Bob 1001", "Alex /pay Alex 5", "Alex /pay Bob 0", "Alex /pay Bob -5", "Alex /pay Bob abc",
                "Alex /pay Bob NaN", "Alex /pay Zed 5");

        assertPrinted(output, "[Alex] CityBuild » Du hast nicht genug Geld.", "[Alex] CityBuild » Du kannst dir nicht selbst Geld überweisen.",
                "[Alex] CityBuild » Der Spieler Zed wurde nicht gefunden.");
        assertEquals(4, count(output, NUMBER));
        assertEquals("1000", stored("MONEY", "Alex"));
        assertEquals("1000", stored("MONEY", "Bob"));
    }
}
