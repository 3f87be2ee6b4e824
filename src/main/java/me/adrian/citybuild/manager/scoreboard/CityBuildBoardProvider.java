/*
 * Builds scoreboard content from the plugin config, turning '&' into '§' colour codes and filling
 * placeholders for each player. Money and job come from the database manager only when a database
 * is in use.
 */
package me.adrian.citybuild.manager.scoreboard;

import java.util.ArrayList;
import java.util.List;

import me.adrian.citybuild.CityBuild;

import org.bukkit.entity.Player;

@SuppressWarnings("unused")
public class CityBuildBoardProvider implements BoardProvider {
    private CityBuild cityBuild;

    public CityBuildBoardProvider(CityBuild cityBuild) {
        this.cityBuild = cityBuild;
    }

    @Override
    public String getTitle(Player player) {
        return cityBuild.getConfig().getString("scoreboard.title").replace("&", "§");
    }

    @Override
    public List<String> getBoardLines(Player player) {

        List<String> lines = new ArrayList<>();

        // Without a database, %money% and %job% are shown as N/A instead.
        if(cityBuild.isDatabase()) {
            for (String scoreboardLines : cityBuild.getConfig().getStringList("scoreboard.lines")) {
                // Money is looked up by UUID but job by player name. For example, '&aOnline:
                // %online%' with 5 online players becomes '§aOnline: 5'.
                lines.add(scoreboardLines.replace("&", "§").replace("%online%", String.valueOf(cityBuild.getOnlinePlayers().size())).replace("%money%", String.valueOf(cityBuild.getDatabaseManager().getMoney(player.getUniqueId()))).replace("%job%", cityBuild.getDatabaseManager().getJob(player.getName())));
            }
        } else {
            for (String scoreboardLines : cityBuild.getConfig().getStringList("scoreboard.lines")) {
                lines.add(scoreboardLines.replace("&", "§").replace("%online%", String.valueOf(cityBuild.getOnlinePlayers().size())).replace("%money%", "N/A").replace("%job%", "N/A"));
            }
        }

        return lines;
    }
}
