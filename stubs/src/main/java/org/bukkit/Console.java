// Stand-in of the Minecraft server, a host program that is not rebuilt: it loads plugins/*.jar, enables them,
// and turns typed lines into players joining and typing commands, mobs dying and items being picked up.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {

	private final List<JavaPlugin> plugins = new ArrayList<>();

	/** A new server: no player online, nothing on the ground, no plug-in enabled. */
	public Console() {
		Bukkit.players.clear();
		Bukkit.commands.clear();
		Bukkit.pluginManager = new PluginManager();
		Bukkit.world = new World();
	}

	public static void main(String[] args) throws Exception {
		Console console = new Console();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			console.enable(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Console.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				console.run(line);
			} catch (RuntimeException exception) {
				exception.printStackTrace();
			}
		}
		console.disable();
	}

	/** Reads plugin.yml from the loader, registers its commands, creates the main class and enables it. */
	@SuppressWarnings("unchecked")
	public void enable(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			Bukkit.commands.put(name, new Command(name));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setName((String) description.get("name"));
		plugins.add(plugin);
		plugin.onEnable();
		System.out.println("Enabled " + plugin.getName());
	}

	public void disable() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	/** join NAME, quit NAME, op NAME, NAME /command ARGS, /command ARGS (the console), kill, pickup NAME. */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		Player player = words.length > 1 ? Bukkit.getPlayer(words[1]) : null;
		if (words[0].startsWith("/")) {
			command(Bukkit.getConsoleSender(), words);
		} else if (words.length > 1 && words[1].startsWith("/") && Bukkit.getPlayer(words[0]) != null) {
			command(Bukkit.getPlayer(words[0]), Arrays.copyOfRange(words, 1, words.length));
		} else if (words[0].equals("join") && words.length == 2 && player == null) {
			player = new Player(words[1], new Location(Bukkit.world));
			Bukkit.players.put(words[1].toLowerCase(Locale.ROOT), player);
			Bukkit.pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("quit") && player != null) {
			Bukkit.players.values().remove(player);
		} else if (words[0].equals("op") && player != null) {
			player.setOp(true);
		} else if (words[0].equals("kill")) {
			Bukkit.pluginManager.callEvent(new EntityDeathEvent(new Entity("Zombie", new Location(Bukkit.world))));
			List<String> ground = new ArrayList<>();
			for (Entity entity : Bukkit.world.getEntities()) {
				ground.add(entity.getName());
			}
			System.out.println("On the ground: " + ground);
		} else if (words[0].equals("pickup") && player != null) {
			pickup(player);
		} else {
			System.out.println("Cannot do: " + line + " (is the player online?)");
		}
	}

	private void command(CommandSender sender, String[] words) {
		String label = words[0].substring(1);
		Command command = Bukkit.commands.get(label.toLowerCase(Locale.ROOT));
		if (command == null || command.getExecutor() == null) {
			sender.sendMessage("Unknown command.");
			return;
		}
		command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 1, words.length));
	}

	/** The player walks over each item still on the ground; one whose event is not cancelled goes into the inventory. */
	private void pickup(Player player) {
		for (Entity entity : Bukkit.world.getEntities()) {
			if (entity instanceof Item && Bukkit.world.entities.contains(entity)) {
				PlayerPickupItemEvent event = new PlayerPickupItemEvent(player, (Item) entity);
				Bukkit.pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					player.getInventory().add(((Item) entity).getItemStack());
					entity.remove();
				}
			}
		}
	}
}
