/*
 * Keeps a single JDBC connection to MySQL in a static field, built from the mysql.* entries of the
 * plugin config. connect and openConnection both assign that field, and openConnection also
 * creates the user table. checkConnection reopens through openConnection when the connection is
 * missing, invalid or closed, and query calls it before running each statement. close shuts the
 * connection and sets the field back to null, which is the only thing isConnected tests.
 */
package me.adrian.citybuild.database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import me.adrian.citybuild.CityBuild;

public class MySQL {

    private CityBuild cityBuild;

    /**
     * Static, so every MySQL instance reads and replaces the same connection.
     */
    public static Connection connection;

    public MySQL(CityBuild cityBuild) {
        this.cityBuild = cityBuild;
    }

    /**
     * Empties the field after closing, so a later connect opens a new connection.
     */
    public void close() {
        if (isConnected()) {
            try {
                if (connection != null) {
                    connection.close();
                    connection = null;
                    System.out.println("[MySQL] Die Verbindung zur MySQL wurde Erfolgreich beendet!");
                }
            } catch (SQLException exception) {
                System.out.println("[MySQL] Fehler beim beenden der Verbindung zur MySQL! Fehler: " + exception.getMessage());
            }
        }
    }

    public void connect() {
        // Skipped whenever a connection object is already held. If connecting fails, the field
        // stays null and only a message is printed.
        if (!isConnected()) {
            try {
                // Here user and password go in as URL parameters, while openConnection passes them
                // as separate arguments.
                connection = DriverManager.getConnection("jdbc:mysql://" + cityBuild.getConfig().getString("mysql.host") + ":" + cityBuild.getConfig().getString("mysql.port") + "/" + cityBuild.getConfig().getString("mysql.database") + "?user=" + cityBuild.getConfig().getString("mysql.user") + "&password=" + cityBuild.getConfig().getString("mysql.password") + "&useUnicode=true&characterEncoding=UTF-8&autoReconnect=true&failOverReadOnly=false&maxReconnects=10");
                System.out.println("[MySQL] Die Verbindung zur MySQL wurde hergestellt!");
            } catch (SQLException sqlException) {
                System.out.println("[MySQL] Die Verbindung zur MySQL ist fehlgeschlagen! Fehler: " + sqlException.getMessage());
            }
        }
    }

    public boolean isConnected() {
        return connection != null;
    }

    public void openConnection() {
        try {
            System.out.println("[MySQL] Versuche mit MySQL zu verbinden...");
            connection = DriverManager.getConnection("jdbc:mysql://" + cityBuild.getConfig().getString("mysql.host") + ":" + cityBuild.getConfig().getString("mysql.port") + "/" + cityBuild.getConfig().getString("mysql.database") + "?autoReconnect=true", cityBuild.getConfig().getString("mysql.user"), cityBuild.getConfig().getString("mysql.password"));

            // Runs right after the field is assigned, because create_user_table uses that static
            // connection.
            create_user_table();
            System.out.println("[MySQL] Das Plugin ist nun mit der MySQL Datenbank verbunden!");
        } catch (SQLException e) {
            System.out.println("[MySQL] Es muss eine richtige Datenbank angegeben werden!");
            e.printStackTrace();
        }
    }

    public void checkConnection() {
        try {
            // isValid waits at most 10 seconds. The null test comes first, so the other calls
            // never run on a null connection.
            if (connection == null || !connection.isValid(10) || connection.isClosed()) {
                openConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If executing throws, the stack trace is printed and null is returned, so callers get null
     * instead of an exception.
     */
    public ResultSet query(PreparedStatement statement) {
        checkConnection();
        try {
            return statement.executeQuery();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void create_user_table() {
        try (Statement stmt = connection.createStatement()) {
            // IF NOT EXISTS makes repeated calls harmless. The columns hold a 36-character UUID
            // string, a 16-character name, a 16-character job name and an int balance.
            stmt.executeUpdate("CREATE TABLE IF NOT EXISTS user_table(UUID varchar(36), NAME varchar(16), JOB varchar(16), MONEY int)");
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
}
