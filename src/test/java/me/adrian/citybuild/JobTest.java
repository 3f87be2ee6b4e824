/*
 * Checks joining and leaving a job through the stored JOB column, and the pay for what a jobholder
 * breaks or kills through the MONEY column.
 */
package me.adrian.citybuild;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class JobTest extends ServerTest {

    @Test
    public void jobJoinStoresTheJobAndLeaveEndsIt() throws Exception {
        // Joined in lower case, the job is still stored as Holzfäller.
        String output = play("join Alex", "Alex /job", "Alex /job list", "Alex /job join baker", "Alex /job join holzfäller");

        assertPrinted(output, "[Alex] Jobs - Hilfe", "[Alex] Holzfäller - 10$ für jeden Baumstamm", "[Alex] CityBuild » Du bist nun Holzfäller.");
        assertEquals(2, count(output, "[Alex] Jobs\n"));
        assertEquals("Holzfäller", stored("JOB", "Alex"));
        assertPrinted(play("join Alex", "Alex /job leave"), "[Alex] CityBuild » Du hast deinen Job verlassen.");
        assertEquals("None", stored("JOB", "Alex"));
    }

    @Test
    public void minerIsPaidForOres() throws Exception {
        // The three ores add 60 to 1000; stone, the log and Bob's ore, broken without a job, add
        // nothing.
        play("join Alex", "join Bob", "Alex /job join miner", "break Alex DIAMOND_ORE", "break Alex GLOWING_REDSTONE_ORE", "break Alex QUARTZ_ORE",
                "break Alex STONE", "break Alex LOG", "break Bob COAL_ORE");

        assertEquals("1060", stored("MONEY", "Alex"));
        assertEquals("1000", stored("MONEY", "Bob"));
    }

    @Test
    public void holzfaellerIsPaidForLogs() throws Exception {
        // 10 for each log gives 1020.
        play("join Alex", "Alex /job join Holzfäller", "break Alex LOG", "break Alex LOG_2", "break Alex COAL_ORE");

        assertEquals("1020", stored("MONEY", "Alex"));
    }

    @Test
    public void aStoredHunterIsPaidForListedMobsAfterJoiningAgain() throws Exception {
        // The job must be loaded again when Alex joins the second session; creeper and guardian
        // add 40, the pig nothing.
        play("join Alex", "Alex /job join hunter");
        play("join Alex", "join Bob", "kill Alex CREEPER", "kill Alex GUARDIAN", "kill Alex PIG", "kill Bob ZOMBIE");

        assertEquals("1040", stored("MONEY", "Alex"));
        assertEquals("1000", stored("MONEY", "Bob"));
    }
}
