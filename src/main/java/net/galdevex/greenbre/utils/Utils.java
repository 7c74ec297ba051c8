/*
 * Sends text to an online player, looked up by UUID string, or to the console, running it through
 * Messages.transfer when showPrefix is true.
 */
package net.galdevex.greenbre.utils;

import java.util.UUID;

import net.galdevex.greenbre.main.Messages;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Utils {
	 
	public static void sendOnlinePlayerMessage(String uuid, String message, boolean showPrefix) {
        // UUID.fromString throws on a malformed string; an offline player gives null, so the
        // message is dropped.
        Player player = Bukkit.getPlayer(UUID.fromString(uuid));
        if (player != null) player.sendMessage(showPrefix ? Messages.transfer(message) : message);
    }

    public static void sendConsoleMessage(String message, boolean showPrefix) {
        Bukkit.getConsoleSender().sendMessage(showPrefix ? Messages.transfer(message) : message);
    }
}
