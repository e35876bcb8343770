// A stand-in for the Bukkit API: the base of a plug-in's main class, set up by JavaPluginLoader.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	Server server;
	URLClassLoader loader;
	String name;
	File dataFolder;
	final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;
	
	public String getName() {
		return name;
	}
	
	public Logger getLogger() {
		return Logger.getLogger(name);
	}
	
	public Server getServer() {
		return server;
	}
	
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
	
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}
	
	/** Reads the data folder's config.yml again, with the jar's config.yml behind it. */
	public void reloadConfig() {
		File file = new File(dataFolder, "config.yml");
		try {
			config = new FileConfiguration(file.exists() ? file.toURI().toURL() : null, loader.findResource("config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	/** Copies the jar's config.yml into the data folder, unless one is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			dataFolder.mkdirs();
			try (InputStream in = loader.findResource("config.yml").openStream()) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
