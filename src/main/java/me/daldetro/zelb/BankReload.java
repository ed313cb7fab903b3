/*
 * Handles the zelb command. With the reload argument and the zelb.command.reload permission, it
 * reloads the config, rewrites messages.yml, and disables and then re-enables the plugin so its
 * listener and command objects are built again.
 */
package me.daldetro.zelb;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class BankReload implements CommandExecutor {

	/**
	 * Loaded once when this executor is created and used only for the help lines.
	 */
	YamlConfiguration fc = YamlConfiguration.loadConfiguration(new File(Main.getInstance().getDataFolder(), "messages.yml"));
         public void loadFile(String file) throws IOException
    {
    	
        // Loads the named file from the data folder and saves it straight back, which rewrites it
        // in YAML form.
        File f = new File(Main.getInstance().getDataFolder(), file);
        YamlConfiguration fc = YamlConfiguration.loadConfiguration(f);
        fc.save(f);
    }
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("zelb")) {
			if (!sender.hasPermission("zelb.command.reload")) {
				sender.sendMessage(Main.getInstance().getMessage("PermissionError"));
				return true;
			}

			try {

				// With no arguments, args[0] throws, and the catch below turns that into the
				// Help.Usage lines. Any other first argument returns false, so Bukkit shows the
				// command's usage.
				if (args[0].equalsIgnoreCase("reload")) {
					Main.getInstance().reloadConfig();
					loadFile("messages.yml");
					// Re-enabling runs onEnable again, which registers new Bank and BankReload
					// objects, so fields loaded at construction are read afresh.
					Bukkit.getPluginManager().disablePlugin(Main.getInstance());
					Bukkit.getPluginManager().enablePlugin(Main.getInstance());
					sender.sendMessage(Main.getInstance().getMessage("SucessReloadAll"));
					return true;
				} else {
					return false;
				}
			} catch (Exception ex) {
				for (String msg : fc.getStringList("Help.Usage")) {
					sender.sendMessage(msg.replace("&", "§"));
				}
				return true;
			}

		}
		return false;
	}

}
