// Bukkit API stand-in: static access to the server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static Server server;

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static Server getScheduler() {
		return server;
	}

	/**
	 * Ignores owner, unlike Bukkit, which keeps it as the holder.
	 */
	public static Inventory createInventory(Player owner, int size, String title) {
		return new Inventory(size, title);
	}
}
