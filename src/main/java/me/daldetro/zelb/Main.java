/*
 * Plugin entry point. onEnable stores the instance that other classes reach through getInstance,
 * copies the default messages.yml when it is absent, and then registers the Bank listener and the
 * zelb command executor. getMessage rereads messages.yml on every call and turns & into § colour
 * codes.
 */
package me.daldetro.zelb;

import java.io.File;

import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public static Main instance;
	public static FileConfiguration files = null;

	@Override
	public void onEnable() {
		// This has to come first, because Bank and BankReload call getInstance while being
		// constructed to locate messages.yml.
		instance = this;
		File("messages.yml");
		Events();
		Commands();
	}

	@Override
	public void onDisable() {
	}

	public void Events() {
		rEvents(new Bank());
	}

	public void rEvents(Listener event) {
		getServer().getPluginManager().registerEvents(event, this);
	}

	public void Commands() {
		rCommands("zelb", new BankReload());
	}

	public void rCommands(String name, CommandExecutor cmd) {
		getCommand(name).setExecutor(cmd);
	}

	public static Main getInstance() {
		return instance;
	}

	public String getMessage(String msg) {
		File f = new File(getDataFolder(), "messages.yml");
		YamlConfiguration fp = YamlConfiguration.loadConfiguration(f);
		return fp.getString(msg).replace("&", "§");
	}

	public void File(String file) {
		File f = new File(getDataFolder(), file);
		if (!f.exists()) {
			try {
				// Copies the bundled resource into the data folder; false means an existing file
				// is not overwritten. files is assigned only on this first-copy path.
				saveResource(file, false);
			} catch (Exception e) {

			}
			files = YamlConfiguration.loadConfiguration(f);
		}
	}

}
