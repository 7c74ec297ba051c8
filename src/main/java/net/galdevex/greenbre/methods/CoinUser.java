/*
 * Stores each player's coin balance in db.yml under their uuid, with Username and Coins keys.
 * createUser must run first, because setCoins writes only when the uuid key already exists.
 * getCoins, addCoins and removeCoins read the balance from the file, and addCoins and removeCoins
 * then write it back, so each does two separate loads.
 */
package net.galdevex.greenbre.methods;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import net.galdevex.greenbre.utils.Utils;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Every method reloads plugins/GaldeVex/db.yml, so the file holds the balance and the coins
 * field only caches the last read.
 */
public class CoinUser {
	
	private String playerName;
	private String uuid;
	private int coins;
	
	public CoinUser(String playerName, String uuid) {
		this.playerName = playerName;
		this.uuid = uuid;
	}
	
	public String getPlayerName() {
		return playerName;
	}
	
	public String getUUID() {
		return uuid;
	}
	
	public int getCoins() {
		loadCoins();
		return coins;
	}
	
	public boolean checkInfoIsCorrect() {
		File file = new File("plugins/GaldeVex", "db.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// A non-null value at the uuid key is the test used throughout for a registered player.
		if (cfg.getString(uuid) != null) {
			String name = cfg.getString(uuid + "." + "Username");
			
			// Objects.equals gives false, rather than throwing, when the stored Username is
			// missing.
			if (Objects.equals(playerName, name)) return true;
			return false;
		} else Utils.sendConsoleMessage("The player don't exists!", true);
		return false;
	}
	
	public void createUser() {
		File file = new File("plugins/GaldeVex", "db.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		// Existing entries are left alone, so calling this twice keeps the stored balance and
		// name.
		if (cfg.getString(uuid) == null) {
			cfg.set(uuid + "." + "Username", playerName);
            cfg.set(uuid + "." + "Coins", 0);
            try {
                cfg.save(file);
            } catch (IOException exception) {
                exception.printStackTrace();
            }
		}
	}
	
	public void loadCoins() {
        File file = new File("plugins/GaldeVex", "db.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        // For an unregistered uuid the field keeps its previous value, which is 0 on a new object.
        if (cfg.getString(uuid) != null) {
            this.coins = cfg.getInt(uuid + "." + "Coins");
        }
    }

    public void setCoins(int coins) {
        File file = new File("plugins/GaldeVex", "db.yml");
        YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

        // For an unregistered uuid nothing is written and no error is reported.
        if (cfg.getString(uuid) != null) {
            cfg.set(uuid + "." + "Coins", coins);
            try {
                cfg.save(file);
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
    }

    public void addCoins(int addCoins) {
        // With 10 stored, addCoins(5) reads 10 and saves 15; sums past the int range wrap around.
        int newCoins = getCoins() + addCoins;
        setCoins(newCoins);
    }

    public void removeCoins(int removeCoins) {
        // There is no lower bound: removeCoins(20) with 10 stored saves -10.
        int newCoins = getCoins() - removeCoins;
        setCoins(newCoins);
    }
	
}
