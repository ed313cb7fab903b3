// Bukkit API stand-in: a click on an inventory slot.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {

	private final Player who;
	private final Inventory inventory;
	private final int slot;

	public InventoryClickEvent(Player who, Inventory inventory, int slot) {
		this.who = who;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return who;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public int getRawSlot() {
		return slot;
	}

	// The stand-in moves no items, so there is no click result to deny.
	public void setResult(Result result) {
	}
}
