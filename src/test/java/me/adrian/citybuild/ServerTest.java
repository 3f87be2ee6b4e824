package me.adrian.citybuild;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Comparator;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import me.adrian.citybuild.database.MySQL;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.Before;
import org.junit.BeforeClass;

/**
 * Runs the plug-in on the stand-in server in this process, against the MariaDB database of the default
 * config.yml, each test from no user_table and no plugins/CityBuild folder.
 */
public abstract class ServerTest {

    /**
     * Relative to the working directory, because the server runs in this process.
     */
    private static final Path FOLDER = Paths.get("plugins", "CityBuild");
    private static Connection database;
    protected CraftServer server;
    private ByteArrayOutputStream output;

    @BeforeClass
    public static void connect() throws SQLException {
        // A connection of the tests' own, opened once per class and used to drop and read the
        // table.
        database = DriverManager.getConnection("jdbc:mysql://localhost:3306/citybuild", "citybuild", "citybuild");
    }

    @Before
    public void clean() throws Exception {
        // With no table, every join in a test finds no row, and every balance starts from 1000.
        database.createStatement().executeUpdate("DROP TABLE IF EXISTS user_table");
        if (Files.exists(FOLDER)) {
            try (Stream<Path> paths = Files.walk(FOLDER)) {
                // Reverse order deletes files before their folders, since File.delete fails on a
                // folder that isn't empty.
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    /** A started server loads the plug-in's classes anew, so the plug-in starts without the static connection. */
    protected void start() throws Exception {
        MySQL.connection = null;
        output = new ByteArrayOutputStream();
        // With autoflush every line is in the buffer at once. UTF-8 keeps » and umlauts intact for
        // the assertions.
        server = new CraftServer(new PrintStream(output, true, "UTF-8"));
        server.start();
    }

    /** Plays the lines on the started server and gives all it printed so far. */
    protected String handle(String... lines) throws Exception {
        for (String line : lines) {
            server.handle(line);
        }
        // Cumulative: the output of earlier lines and of the start stays in it.
        return output.toString("UTF-8");
    }

    /** Starts the server, plays the lines, stops it and gives what it printed. */
    protected String play(String... lines) throws Exception {
        start();
        String printed = handle(lines);
        server.stop();
        return printed;
    }

    protected static void withoutDatabase() throws Exception {
        // Writes the bundled config with "use: true" turned to "use: false" before start. clean
        // has already removed the folder, so nothing else is there.
        String config = new String(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), StandardCharsets.UTF_8);

        Files.createDirectories(FOLDER);
        Files.write(FOLDER.resolve("config.yml"), config.replace("use: true", "use: false").getBytes(StandardCharsets.UTF_8));
    }

    protected static String stored(String column, String name) throws SQLException {
        // Looks the player up by name. Null when there is no row.
        PreparedStatement statement = database.prepareStatement("SELECT " + column + " FROM user_table WHERE NAME=?");
        statement.setString(1, name);
        ResultSet resultSet = statement.executeQuery();
        return resultSet.next() ? resultSet.getString(1) : null;
    }

    protected static void assertPrinted(String output, String... lines) {
        for (String line : lines) {
            // The line must end with a newline, so a line that only begins a longer one doesn't
            // match.
            assertTrue("missing \"" + line + "\" in:\n" + output, output.contains(line + "\n"));
        }
    }

    protected static int count(String output, String line) {
        // Limit -1 keeps trailing empty parts, so a match at the very end counts: "a|b|" split on
        // "|" gives 3 parts, that is 2 matches.
        return output.split(Pattern.quote(line), -1).length - 1;
    }
}
