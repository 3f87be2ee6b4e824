/*
 * Reads and writes rows of user_table (UUID, NAME, JOB, MONEY) over the shared MySQL.connection.
 * Most methods first call checkConnection and then look up the user on the calling thread. Writes
 * are handed to the Bukkit scheduler as async tasks, so the caller returns before the row changes.
 * Money changes are gated on exists_user, so calls for unknown UUIDs do nothing. Reads return
 * fallback values (0, an empty string, null) instead of throwing when a query fails or finds no
 * row.
 */
package me.adrian.citybuild.manager;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.adrian.citybuild.CityBuild;
import me.adrian.citybuild.database.MySQL;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class DatabaseManager {

	private CityBuild cityBuild;

	public DatabaseManager(CityBuild cityBuild){

		this.cityBuild = cityBuild;

	}

	public ExecutorService executor = Executors.newCachedThreadPool();

	/**
	 * The existence check runs on the calling thread and the insert runs on an async task. The
	 * values bind in column order: UUID, name, job, then the start balance.
	 */
	public void create_user(final UUID uuid, final String name, final String job) {

		cityBuild.getMySQL().checkConnection();

		if(!exists_user(uuid)) {

			Bukkit.getScheduler().runTaskAsynchronously(cityBuild, new Runnable() {

				@Override
				public void run() {

					try (PreparedStatement statement = MySQL.connection.prepareStatement("INSERT INTO user_table VALUES(?,?,?,?)")) {

						statement.setString(1, uuid.toString());
						statement.setString(2, name);
						statement.setString(3, job);
						// start-money is read from the plugin config when the task runs; Bukkit's
						// getInt yields 0 if the key is missing.
						statement.setInt(4, cityBuild.getConfig().getInt("start-money"));

						statement.executeUpdate();

						System.out.println("Successfully created user " + name);

					} catch (SQLException ex) {

						System.out.println("ERROR: Could not create user!");

					}

				}
			});

		}

	}

	/**
	 * Returns true only when a row for the UUID exists and its UUID column is non-null; query
	 * errors are printed and count as false.
	 */
	public boolean exists_user(UUID uuid){

		cityBuild.getMySQL().checkConnection();

		try(PreparedStatement select = MySQL.connection.prepareStatement("SELECT * FROM user_table WHERE UUID" + "='" + uuid + "'")){

			ResultSet resultSet = select.executeQuery();

			if(resultSet.next()){

				return resultSet.getString("UUID")!=null;

			}

			resultSet.close();
			
			return false;

		} catch (SQLException ex){

			ex.printStackTrace();

		}
		
		return false;

	}
	
	/**
	 * Returns MONEY from the first matching row, or 0 when no row matches or the query fails.
	 */
	public Integer getMoney(UUID uuid){

		cityBuild.getMySQL().checkConnection();

		Integer money = 0;

		try (PreparedStatement select = MySQL.connection.prepareStatement("SELECT * FROM user_table WHERE UUID" + "='" + uuid + "'")) {

			ResultSet resultSet = select.executeQuery();

			if(!resultSet.next()){

				return money;

			}

			money = resultSet.getInt("MONEY");

			resultSet.close();

		} catch (SQLException ex) {

			ex.printStackTrace();

		}

		return money;

	}

	/**
	 * Replaces the balance rather than adjusting it, e.g. setMoney(u, 50) on a balance of 120
	 * leaves 50.
	 */
	public void setMoney(final UUID uuid, final Integer money) {

		cityBuild.getMySQL().checkConnection();

		if(exists_user(uuid)) {

			Bukkit.getScheduler().runTaskAsynchronously(cityBuild, new Runnable() {

				@Override
				public void run() {

					try (PreparedStatement statement = MySQL.connection.prepareStatement("UPDATE user_table SET MONEY='" + money + "' WHERE UUID='" + uuid + "'")) {

						statement.executeUpdate();

					} catch (SQLException ex) {

						ex.printStackTrace();

					}

				}
			});

		}

	}

	/**
	 * The sum is done in SQL with MONEY=MONEY+?, so no prior read is needed; e.g. two job rewards
	 * of 20 on a balance of 100 give 140.
	 */
	public void addMoney(final UUID uuid, final Integer money) {

		cityBuild.getMySQL().checkConnection();

		if(exists_user(uuid)) {

			Bukkit.getScheduler().runTaskAsynchronously(cityBuild, new Runnable() {

				@Override
				public void run() {

					try (PreparedStatement statement = MySQL.connection.prepareStatement("UPDATE user_table SET MONEY=MONEY+? WHERE UUID=?")) {

						statement.setInt(1, money);
						statement.setString(2, uuid.toString());
						statement.executeUpdate();

					} catch (SQLException ex) {
						
						ex.printStackTrace();
						
					}

				}
			});

		}

	}

	/**
	 * Mirrors addMoney with subtraction; nothing here stops the balance going below zero, so
	 * removing 30 from 20 stores -10 unless the column forbids it.
	 */
	public void removeMoney(final UUID uuid, final Integer money) {

		cityBuild.getMySQL().checkConnection();

		if(exists_user(uuid)) {

			Bukkit.getScheduler().runTaskAsynchronously(cityBuild, new Runnable() {

				@Override
				public void run() {

					try (PreparedStatement statement = MySQL.connection.prepareStatement("UPDATE user_table SET MONEY=MONEY-? WHERE UUID=?")) {

						statement.setInt(1, money);
						statement.setString(2, uuid.toString());
						statement.executeUpdate();

					} catch (SQLException ex) {

						ex.printStackTrace();

					}

				}
			});

		}

	}

	/**
	 * Looks up by player name, not UUID, and returns JOB from the first matching row, or an empty
	 * string when nothing matches or the query fails.
	 */
	public String getJob(String name){

		try (PreparedStatement select = MySQL.connection.prepareStatement("SELECT * FROM user_table WHERE NAME=?")) {

			select.setString(1, name);
			ResultSet resultSet = select.executeQuery();

			if(resultSet.next()){

				return resultSet.getString("JOB");

			}

			resultSet.close();

		} catch (SQLException ex) {

		}

		return "";

	}

	/**
	 * Runs without an existence check, so for an unknown UUID the UPDATE matches no rows;
	 * PlayerManager's cached map is not refreshed here.
	 */
	public void setJob(final UUID uuid, final String name) {

		Bukkit.getScheduler().runTaskAsynchronously(cityBuild, new Runnable() {

			@Override
			public void run() {

				try (PreparedStatement statement = MySQL.connection.prepareStatement("UPDATE user_table SET JOB=? WHERE UUID=?")) {

					statement.setString(1, name);
					statement.setString(2, uuid.toString());
					statement.executeUpdate();

				} catch (SQLException ex) {

					ex.printStackTrace();

				}

			}
		});

	}

	/**
	 * Walks all rows sorted by MONEY descending and counts until the UUID matches, so the richest
	 * user is 1; e.g. balances 300, 200 and 100 give the third row rank 3. Returns null if the
	 * UUID is absent or the query fails.
	 */
	public Integer getUserRanking(String uuid) {

		cityBuild.getMySQL().checkConnection();

		int count = 0;

		try (PreparedStatement statement = MySQL.connection.prepareStatement("SELECT * FROM user_table ORDER BY MONEY DESC")) {

			ResultSet resultSet = statement.executeQuery();

			while (resultSet.next()) {

				count++;

				// The stored string goes through UUID.fromString, so it is compared in the
				// canonical lowercase form and callers must pass that form.
				if (UUID.fromString(resultSet.getString("UUID")).toString().equals(uuid)) {

					return count;

				}

			}

		} catch (SQLException ex) {

			ex.printStackTrace();

		}

		return null;

	}

	/**
	 * Sets the balance to 0 on an async task without an existence check, so an unknown player
	 * changes no rows.
	 */
	public void resetStats(Player player) {

		cityBuild.getMySQL().checkConnection();

		Bukkit.getScheduler().runTaskAsynchronously(cityBuild, new Runnable() {

			@Override
			public void run() {

				try (PreparedStatement statement = MySQL.connection.prepareStatement("UPDATE user_table SET MONEY='0' WHERE UUID='" + player.getUniqueId().toString() + "'")) {

					statement.executeUpdate();

				} catch (SQLException ex) {

					ex.printStackTrace();

				}

			}
		});

	}

}
