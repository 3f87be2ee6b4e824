package org.bukkit.craftbukkit.v1_8_R3.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/* Stand-in for CraftBukkit 1.8.8, which Maven Central does not serve: a scoreboard of objectives. */
public class CraftScoreboard implements Scoreboard {

    private final List<CraftObjective> objectives = new ArrayList<>();

    @Override
    public Objective registerNewObjective(String name, String criteria) {
        // Name and criteria are ignored and a repeated name is accepted, unlike CraftBukkit, which
        // throws IllegalArgumentException for a name already registered.
        CraftObjective objective = new CraftObjective();
        objectives.add(objective);
        return objective;
    }

    /** The sidebar as the console host prints it: its title, then its lines by score, highest first. */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        for (CraftObjective objective : objectives) {
            if (objective.slot == DisplaySlot.SIDEBAR) {
                builder.append(objective.displayName);
                objective.scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(line -> builder.append(" | ").append(line.getKey()));
            }
        }

        return builder.toString();
    }

    private static class CraftObjective implements Objective {

        private final Map<String, Integer> scores = new LinkedHashMap<>();
        private String displayName;
        private DisplaySlot slot;

        @Override
        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        @Override
        public void setDisplaySlot(DisplaySlot slot) {
            this.slot = slot;
        }

        @Override
        public Score getScore(String entry) {
            return score -> scores.put(entry, score);
        }
    }
}
