/*
 * Lets a player store experience levels in a bank. Sneaking and right-clicking an ender chest
 * opens the bank menu. Clicking slot 3 or slot 5 puts the player in the deposit or take list, and
 * their next chat line is read as the amount. The two lists are the state shared between the menu
 * click handler and the chat handler. A player leaves a list after a successful transfer or by
 * typing cancel.
 */
package me.daldetro.zelb;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class Bank extends GuiManager implements Listener {

	/**
	 * Players waiting to type a deposit amount; being in this list or in take is what makes onChat
	 * swallow their next message.
	 */
	public List<Player> deposit = new ArrayList<>();
	public List<Player> take = new ArrayList<>();

	@EventHandler
	public void onClickBlock(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Only a sneaking right-click on a block reaches the ender chest check, so a normal
		// right-click still opens the ender chest as usual.
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		if (!p.isSneaking()) {
			return;
		}
		if (e.getClickedBlock().getType() == Material.ENDER_CHEST) {
			// Cancelling both the event and the block use stops the ender chest's own inventory
			// from opening over the bank menu.
			e.setCancelled(true);
			e.setUseInteractedBlock(Event.Result.DENY);
			// A player already waiting for an amount cannot open a second menu until they finish
			// or cancel.
			if (this.deposit.contains(p) || this.take.contains(p)) {
				p.sendMessage(Main.getInstance().getMessage("ErrorOpen"));
				return;
			}
			openBank(p);
			return;
		}
	}

	@EventHandler
	public void onClickInv(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// The menu is recognised only by its title, which openBank sets from the same GUI.Name
		// message, and every click in it is cancelled so items cannot be taken out.
		if (e.getInventory().getTitle().equalsIgnoreCase(Main.getInstance().getMessage("GUI.Name"))) {
			e.setCancelled(true);
			e.setResult(Event.Result.DENY);
			// Slots 3 and 5 are where openBank places the deposit and take items; other raw slots,
			// including the player's own inventory below, do nothing.
			if (e.getRawSlot() == 3) {
				// A player at level 0 has nothing to deposit and is not queued.
				if (p.getLevel() == 0) {
					p.sendMessage(Main.getInstance().getMessage("NoLvl"));
					return;
				}
				p.closeInventory();
				this.deposit.add(p);
				p.sendMessage(Main.getInstance().getMessage("GoDeposit"));
				return;
			}
			if (e.getRawSlot() == 5) {
				// Withdrawal is offered only while the stored balance is above zero.
				if (saldo(p) > 0) {
					p.closeInventory();
					this.take.add(p);
					p.sendMessage(Main.getInstance().getMessage("GoTake"));
					return;
				} else {
					p.sendMessage(Main.getInstance().getMessage("NoLvlBank"));
					return;
				}
			}
		}
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		String m = e.getMessage();
		if (!(this.deposit.contains(p) || this.take.contains(p))) {
			return;
		}
		// The message is cancelled and blanked so the typed amount never shows in public chat.
		e.setCancelled(true);
		e.setMessage("");
		// Chat comes off the main thread, so the amount is handled on it, one at a time.
		Bukkit.getScheduler().runTask(Main.getInstance(), () -> {
			int lvl = 0;
			try {
				lvl = Integer.parseInt(m);
				// For example "0" or "-3" parse as ints but are refused here, and the player stays
				// queued to try again.
				if (lvl <= 0) {
					p.sendMessage(Main.getInstance().getMessage("MinimunValue"));
					return;
				}

				if (this.deposit.contains(p)) {
					// At level 4, typing 6 is refused and the player stays queued. Typing 3
					// deposits, reopens the menu with the new balance, and removes the player from
					// the list.
					if (lvl > p.getLevel()) {
						p.sendMessage(Main.getInstance().getMessage("NoLvl1"));
						return;
					}
					Deposit(p, lvl);
					openBank(p);
					this.deposit.remove(p);
					p.sendMessage(Main.getInstance().getMessage("SucessDeposit"));
				}
				if (!take.contains(p)) {
					return;
				}
				// With a balance of 8, typing 8 withdraws everything, while typing 9 sends NoLvl2
				// and keeps the player queued.
				if (lvl <= saldo(p)) {
					Saque(p, lvl);
					openBank(p);
					this.take.remove(p);
					p.sendMessage(Main.getInstance().getMessage("SucessTake"));
					return;
				} else {
					p.sendMessage(Main.getInstance().getMessage("NoLvl2"));
					return;
				}
			} catch (NumberFormatException ex) {
				// Non-numeric text and numbers too large for an int land here. Only cancel or
				// cancelar leaves the queue; any other text just asks for numbers.
				if ((m.equalsIgnoreCase("cancelar")) || (m.equalsIgnoreCase("cancel"))) {
					if (this.deposit.contains(p)) {
						this.deposit.remove(p);
						p.sendMessage(Main.getInstance().getMessage("SucessCancelDeposit"));
					}
					if (this.take.contains(p)) {
						this.take.remove(p);
						p.sendMessage(Main.getInstance().getMessage("SucessCancelTake"));
					}
					return;
				}
				p.sendMessage(Main.getInstance().getMessage("Numbers"));
			}
		});
	}

}
