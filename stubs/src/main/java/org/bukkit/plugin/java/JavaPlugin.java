// Bukkit API stand-in: a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;

public class JavaPlugin {

	private Server server;
	private File dataFolder;

	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return server.getPluginCommand(name);
	}

	/**
	 * Throws IOException where Bukkit logs the error, and keeps an existing file without Bukkit's
	 * warning.
	 */
	public void saveResource(String path, boolean replace) throws IOException {
		File out = new File(dataFolder, path);
		if (replace || !out.exists()) {
			out.getParentFile().mkdirs();
			try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
				Files.copy(in, out.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	// Nothing here keeps or reads a config.yml, so there is nothing to reload.
	public void reloadConfig() {
	}
}
