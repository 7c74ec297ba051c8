// Stand-in of the Bukkit server API: only what GaldeVex and the Console call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {

	private String name;
	private YamlConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return name;
	}

	/** Called by the host with the name from plugin.yml before onEnable. */
	public void setName(String name) {
		this.name = name;
	}

	public void saveDefaultConfig() {
		File file = new File("plugins/" + name, "config.yml");
		if (file.exists()) return;
		file.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	public YamlConfiguration getConfig() {
		if (config == null) config = YamlConfiguration.loadConfiguration(new File("plugins/" + name, "config.yml"));
		return config;
	}
}
