// Bukkit API stand-in: a player with a level.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {

	private int level;
	private boolean sneaking;
	private Inventory open;

	public Player(String name, int level, boolean op) {
		super(name, op);
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
		// Records each level change as a seen line; Bukkit sends the player no message.
		show("level " + level);
	}

	public boolean isSneaking() {
		return sneaking;
	}

	public void setSneaking(boolean sneaking) {
		this.sneaking = sneaking;
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		show("opens " + inventory);
	}

	public void closeInventory() {
		if (open != null) {
			open = null;
			show("closes the inventory");
		}
	}
}
