// Stand-in of the Bukkit server API: only what GaldeVex and the Console call.
package org.bukkit;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static final Map<String, Player> players = new LinkedHashMap<>();
	static final Map<String, Command> commands = new HashMap<>();
	static PluginManager pluginManager;
	static World world;

	private static final CommandSender console = message -> System.out.println(message);

	private Bukkit() {
	}

	public static Player getPlayer(String name) {
		// Exact name in any case only; Bukkit's getPlayer also falls back to a player whose name
		// starts with the text.
		return players.get(name.toLowerCase(Locale.ROOT));
	}

	public static Player getPlayer(UUID uuid) {
		for (Player player : players.values()) {
			if (player.getUniqueId().equals(uuid)) return player;
		}
		return null;
	}

	public static Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
