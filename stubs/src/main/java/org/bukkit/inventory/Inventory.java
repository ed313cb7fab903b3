// Bukkit API stand-in: an inventory.
package org.bukkit.inventory;

public class Inventory {

	private final ItemStack[] items;
	private final String title;

	/**
	 * Accepts any size; Bukkit's createInventory refuses one that is not a multiple of 9.
	 */
	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		StringBuilder s = new StringBuilder(title);
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				s.append("\n  ").append(i).append(": ").append(items[i]);
			}
		}
		return s.toString();
	}
}
