// Bukkit API stand-in: an item stack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public ItemMeta getItemMeta() {
		// Returns the stack's own meta, while Bukkit returns a copy that takes effect only through
		// setItemMeta.
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	@Override
	public String toString() {
		return amount + " " + type + ":" + durability + " " + meta;
	}
}
