// Stand-in of the Bukkit server API: only what GaldeVex and the Console call.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
