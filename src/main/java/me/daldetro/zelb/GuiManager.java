/*
 * Builds the bank menu and reads and writes each player's stored levels. Balances live in
 * Players/<lowercased name>.yml under Bank.<lowercased name>.Amount. saldo reads that value, while
 * Deposit and Saque load, change and save it as they move levels to or from the player. openBank
 * shows the current balance on both action items, so callers reopen it after each transfer.
 */
package me.daldetro.zelb;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GuiManager {

	/**
	 * The durability argument becomes the item's data value; openBank passes 15 for its filler
	 * panes.
	 */
	public ItemStack Item(Material material, int quantidade, String nome, int durabilidade) {
		ItemStack item = new ItemStack(material, quantidade, (short) durabilidade);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(nome);
		item.setItemMeta(meta);
		return item;
	}

	public ItemStack item(Material material, int quantidade, int data, String nome, String[] lore) {
		ItemStack item = new ItemStack(material, quantidade);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(nome);
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		item.setDurability((short) data);
		return item;
	}

	public void Open(Player player, Inventory inventario) {
		player.openInventory(inventario);
	}

	public static void Set(Inventory inventario, int slot, ItemStack material) {
		inventario.setItem(slot, material);
	}

	/**
	 * getInt yields 0 when the file or key is missing, so a player with no record has a balance of
	 * 0.
	 */
	public int saldo(Player p) {
		YamlConfiguration fc = YamlConfiguration
				.loadConfiguration(new File(Main.getInstance().getDataFolder() + File.separator + "Players", p.getName().toLowerCase() + ".yml"));
		int saldo = 0;
                if (fc.getInt("Bank." +p.getName().toLowerCase() + ".Amount") == 0) {
			saldo = 0;
		} else {
			saldo = fc.getInt("Bank." +p.getName().toLowerCase() + ".Amount");
		}

		return saldo;

	}
	
	 /**
	  * Read once when the object is built. The menu item IDs, names and formats come from here,
	  * while the title comes through Main.getMessage, which rereads the file on each call.
	  */
	 YamlConfiguration fc = YamlConfiguration.loadConfiguration(new File(Main.getInstance().getDataFolder(), "messages.yml"));

	public void openBank(Player p) {
		Inventory inv = Bukkit.createInventory(p, 9, Main.getInstance().getMessage("GUI.Name"));
		// Every slot first gets a filler pane, and then slots 3 and 5 are overwritten, matching
		// the slots Bank.onClickInv checks.
		for (int i = 0; i < inv.getSize(); i++) {
			Set(inv, i, Item(Material.STAINED_GLASS_PANE, 1, " ", 15));
		}
                // Items are looked up by numeric material ID. In names and formats, & becomes the
                // § colour prefix, and {$balance$} is replaced with saldo(p).
                Set(inv, 3, item(Material.getMaterial(fc.getInt("GUI.DepositItem.ID")), 1, fc.getInt("GUI.DepositItem.Data"),fc.getString("GUI.DepositItem.Name").replace("&", "§"), new String[] { " ", fc.getString("GUI.DepositItem.BalanceFormat").replace("&", "§").replace("{$balance$}", ""+  saldo(p))}));
		Set(inv, 5, item(Material.getMaterial(fc.getInt("GUI.TakeItem.ID")), 1, fc.getInt("GUI.TakeItem.Data"),fc.getString("GUI.TakeItem.Name").replace("&", "§"), new String[] { " ", fc.getString("GUI.TakeItem.BalanceFormat").replace("&", "§").replace("{$balance$}", ""+  saldo(p))}));
		Open(p, inv);
	}

	/**
	 * The caller checks that valor does not exceed the player's level. With level 10, a stored 5
	 * and valor 3, the player ends at level 7 with 8 stored.
	 */
	public void Deposit(Player p, int valor) {
		 File f = new File(Main.getInstance().getDataFolder() + File.separator+ "Players",p.getName().toLowerCase() + ".yml");
	        YamlConfiguration fc = YamlConfiguration.loadConfiguration(f);
		int m = fc.getInt("Bank." +p.getName().toLowerCase() + ".Amount");

		int ne = m + valor;
		p.setLevel(p.getLevel() - valor);
		fc.set("Bank." + p.getName().toLowerCase()  + ".Amount", ne);
		try {
			fc.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The reverse of Deposit, with the caller checking that valor does not exceed saldo. With
	 * level 7, a stored 8 and valor 3, the player ends at level 10 with 5 stored.
	 */
	public void Saque(Player p, int valor) {
		File f = new File(Main.getInstance().getDataFolder() + File.separator + "Players", p.getName().toLowerCase() + ".yml");
        YamlConfiguration fc = YamlConfiguration.loadConfiguration(f);
        int m = fc.getInt("Bank." +p.getName().toLowerCase()   + ".Amount");
		p.setLevel(p.getLevel() + valor);
		int ne = m - valor;
		fc.set("Bank." + p.getName().toLowerCase()  + ".Amount", ne);
		try {
			fc.save(f);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
