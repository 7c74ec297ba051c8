package net.galdevex.greenbre.utils;

import org.bukkit.Bukkit;

public class Utils {
	 
	public static void sendOnlinePlayerMessage(String uuid, String message, boolean showPrefix) {
       
    }

    /**
     * showPrefix is ignored, so the message reaches the console unchanged.
     */
    public static void sendConsoleMessage(String message, boolean showPrefix) {
        Bukkit.getConsoleSender().sendMessage(message);
    }
}
