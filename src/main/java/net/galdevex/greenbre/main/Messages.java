/*
 * Holds the plugin's shared settings and chat templates as mutable static fields with built-in
 * defaults. GaldeVex.loadConfig overwrites them on enable, and the command and listeners read
 * them. The templates use & color codes and %PLACEHOLDER% tokens, which callers replace with
 * replace() after calling transfer.
 */
package net.galdevex.greenbre.main;

import net.md_5.bungee.api.ChatColor;

public class Messages {
	
	public static boolean prefixShow = true;
	public static boolean mobsDropCoins = true;
	public static int maxDropValueOnMobKill = 10;
	public static int maxDropsOnMobKill = 3;
	
	public static String PREFIX = "&7[&eCoins&7]";
	public static String NOPERMISSIONS = "&cYou dont have permissions.";
	public static String HASCOINSMSG = "&7You have &e%COINS%&7 DOLLAR.";
	public static String HASCOINSOTHERMSG = "&7&e%TARGETPLAYER%&7 has &e%COINS%&7 DOLLAR.";
	public static String PLAYERISOFFLINE = "&7The Player &e%TARGETPLAYER%&7 is &coffline&7.";
	public static String ONLYNUMBERS = "&7You have to enter a number.";
	public static String SENDCOINSMSG = "&7You send &e%COINS%&7 DOLLAR to &e%TARGETPLAYER%&7.";
	public static String RECEIVECOINSMSG = "&7You received &e%COINS%&7 DOLLAR from &e%FROMPLAYER%&7.";
	public static String SETCOINSOTHERPLAYER = "&7You have set &e%TARGETPLAYER%&7s account to &e%COINS%&7 DOLLAR.";
	public static String ADDCOINSOTHERPLAYER = "&7You added &e%TARGETPLAYER%&7 &e%COINS%&7 DOLLAR.";
	public static String REMOVECOINSOTHERPLAYER = "&7You removed &e%TARGETPLAYER%&7 &e%COINS%&7 DOLLAR.";
	public static String PLAYERPICKUPCOINS = "&7You get §e%COINS%§7 DOLLAR.";
	
	
	
	/**
	 * Builds a chat line from the translated PREFIX plus a space, when prefixShow is true,
	 * followed by the translated message. For example, "&cHi" becomes "§7[§eCoins§7] §cHi".
	 * transfer("") gives just the prefix and a space, or "" when prefixShow is off.
	 */
	public static String transfer(String message) {
		
		String result = "";
		
		if (prefixShow) {
		
			result = ChatColor.translateAlternateColorCodes('&', PREFIX) + " ";
		}
		
		result = result + ChatColor.translateAlternateColorCodes('&', message);
		return result;
	}

}
