// Bukkit stand-in
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private final Map<String, String> yaml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
	private final Path file = Path.of("plugins", yaml.get("name"), "config.yml");
	private Listener listener;
	private FileConfiguration config;

	public void onEnable() {}

	public void onDisable() {}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	public PluginDescriptionFile getDescription() { return new PluginDescriptionFile(yaml.get("name"), yaml.get("version"), yaml.get("description")); }

	public JavaPlugin getServer() { return this; }

	public JavaPlugin getPluginManager() { return this; }

	/**
	 * Keeps only this listener; Bukkit keeps all registered ones.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }

	/**
	 * Invokes each handler method whatever its parameter type and lets exceptions escape; Bukkit
	 * matches event types and logs failures.
	 */
	public void callEvent(Object event) throws Exception {
		for (var method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				method.invoke(listener, event);
			}
		}
	}

	public void saveDefaultConfig() { reloadConfig(); }

	public void reloadConfig() {
		try {
			if (Files.notExists(file)) {
				Files.createDirectories(file.getParent());
				Files.copy(getClass().getResourceAsStream("/config.yml"), file);
			}
			config = new FileConfiguration(new Yaml().load(Files.readString(file)));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public FileConfiguration getConfig() { return config; }
}
