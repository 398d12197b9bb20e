/*
 * Holds one static JDBC connection to the MySQL database named in the plugin config and keeps each
 * player's coin count in table Coins, keyed by UUID string. connect must have run before any other
 * method, since all of them use con; createTableIfNotExists makes the table. The Player overloads
 * delegate by UUID, and SQL errors are only printed.
 */
package mysql;

import io.wellavan.Coins;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

import org.bukkit.entity.Player;

public class MySQL {

    /**
     * Read once when the class loads, so the config must already be loaded then; reloading it
     * later leaves these values unchanged.
     */
    public static String host = Coins.getCfg().getString("MySQL.Host");
    public static String port = Coins.getCfg().getString("MySQL.Port");
    public static String database = Coins.getCfg().getString("MySQL.Database");
    public static String username = Coins.getCfg().getString("MySQL.Username");
    public static String password = Coins.getCfg().getString("MySQL.Password");

    private static Connection con;

    public static void connect() {
        try {
            con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
            System.out.println("[Coins] Connected to MySQL!");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void disconnect() {
        try {
            con.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public static void createTableIfNotExists() {
        update("CREATE TABLE IF NOT EXISTS Coins (UUID VARCHAR(36) PRIMARY KEY, COINS INT NOT NULL)");
    }

    public static void registerPlayer(UUID uuid) {
        update("INSERT IGNORE INTO Coins (UUID, COINS) VALUES (?, 0)", uuid.toString());
    }

    public static void setCoins(UUID uuid, int coins) {
        // This only updates, so a UUID without a row changes nothing; registerPlayer is what
        // creates the row.
        update("UPDATE Coins SET COINS = ? WHERE UUID = ?", coins, uuid.toString());
    }

    public static int getCoins(UUID uuid) {
        try (PreparedStatement ps = con.prepareStatement("SELECT COINS FROM Coins WHERE UUID = ?")) {
            ps.setString(1, uuid.toString());
            ResultSet rs = ps.executeQuery();
            if (rs.next())
                return rs.getInt("COINS");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Reached both when no row matches and when the query fails.
        return 0;
    }

    public static void setCoins(Player player, int coins) {
        setCoins(player.getUniqueId(), coins);
    }

    public static int getCoins(Player player) {
        return getCoins(player.getUniqueId());
    }

    /**
     * The values bind in order to the 1-based ? placeholders, so their count must match the
     * placeholders in sql.
     */
    private static void update(String sql, Object... values) {
        try (PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++)
                ps.setObject(i + 1, values[i]);
            ps.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
