/*
 * Serves as the plugin's entry point. onEnable stores the instance for getInstance, then init
 * writes the default config if absent and copies its settings and message texts into the static
 * fields of Messages. init then makes sure a db.yml file exists and registers the join listener,
 * the death listener and the coins command executor. The config is loaded before registration, so
 * the listeners and the command read configured values from the start. onDisable does nothing.
 */
package net.galdevex.greenbre.main;

import java.io.File;
import java.io.IOException;

import net.galdevex.greenbre.commands.Coins_Command;
import net.galdevex.greenbre.listener.Death_Listener;
import net.galdevex.greenbre.listener.Join_Listener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class GaldeVex extends JavaPlugin {
	
	/**
	 * This is set in onEnable, and getInstance returns null before that.
	 */
	private static GaldeVex instance;
	
	
	@Override
	public void onEnable() {
		
		instance = this;
		
		init();
	}
	@Override
	public void onDisable() {
		
		
	}
	
	public static GaldeVex getInstance() {
		return instance;
	}
	
	private void init() {
		
		// saveDefaultConfig copies the bundled config.yml only when none exists yet, so an edited
		// config is kept.
		saveDefaultConfig();
		loadConfig();
		createDatebaseConfig();
		
		Bukkit.getPluginManager().registerEvents(new Join_Listener(), this);
		Bukkit.getPluginManager().registerEvents(new Death_Listener(), this);
		
		// getPluginCommand returns null if coins is not declared in plugin.yml, and this line
		// would then throw NullPointerException.
		Bukkit.getPluginCommand("coins").setExecutor(new Coins_Command());
		
	}

	/**
	 * Overwrites the static defaults in Messages. A key missing from the config gives false, 0 or
	 * null unless the bundled defaults supply it.
	 */
	private void loadConfig() {
		
		Messages.prefixShow = getConfig().getBoolean("Settings.ShowPrefix");
		Messages.mobsDropCoins = getConfig().getBoolean("Settings.MobsDropCoins");
		Messages.maxDropValueOnMobKill = getConfig().getInt("Settings.MaxDropValueOnMobKill");
		Messages.maxDropsOnMobKill = getConfig().getInt("Settings.MaxDropsOnMobKill");
		
		Messages.PREFIX = getConfig().getString("Messages.PREFIX");
		Messages.NOPERMISSIONS = getConfig().getString("Messages.NOPERMISSIONS");
		Messages.HASCOINSMSG = getConfig().getString("Messages.HASCOINSMSG");
		Messages.HASCOINSOTHERMSG = getConfig().getString("Messages.HASCOINSOTHERMSG");
		Messages.PLAYERISOFFLINE = getConfig().getString("Messages.PLAYERISOFFLINE");
		Messages.ONLYNUMBERS = getConfig().getString("Messages.ONLYNUMBERS");
		Messages.SENDCOINSMSG = getConfig().getString("Messages.SENDCOINSMSG");
		Messages.RECEIVECOINSMSG = getConfig().getString("Messages.RECEIVECOINSMSG");
		Messages.SETCOINSOTHERPLAYER = getConfig().getString("Messages.SETCOINSOTHERPLAYER");
		Messages.ADDCOINSOTHERPLAYER = getConfig().getString("Messages.ADDCOINSOTHERPLAYER");
		Messages.REMOVECOINSOTHERPLAYER = getConfig().getString("Messages.REMOVECOINSOTHERPLAYER");
		Messages.PLAYERPICKUPCOINS = getConfig().getString("Messages.PLAYERPICKUPCOINS");
	}
	
	private void createDatebaseConfig() {
		
		// The path is relative to the server's working directory. createNewFile leaves an existing
		// file untouched and returns false, and failures such as a missing folder are only
		// printed.
		File file = new File("plugins/GaldeVex", "db.yml");
		
		try {
			file.createNewFile();
		} catch (IOException exception) {
		      exception.printStackTrace();
		}
	}
	
}
