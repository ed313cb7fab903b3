/*
 * Drives the plug-in through the stub server with text lines, then checks what a player was shown
 * and what was saved. Each test gets a fresh temporary folder, and start builds a Server over it
 * and loads the plug-in from the test class path; the tests expect its data under Zelb in that
 * folder. run feeds lines to Server.handle and returns all that the named player has seen, joined
 * by newlines, so output from earlier calls is included. bank opens the bank for steve before
 * running its lines, and balance reads the saved amount straight from steve's YAML file.
 */
package me.daldetro.zelb;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BankTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	Server server;

	@Before
	public void start() throws Exception {
		server = new Server(tmp.getRoot());
		server.load(getClass().getClassLoader());
	}

	String run(String player, String... lines) {
		for (String line : lines) {
			server.handle(line);
		}
		return String.join("\n", server.players.get(player).seen);
	}

	String bank(int level, String... lines) {
		// join replaces steve with a fresh, non-sneaking player at the given level and drops his
		// earlier seen lines, so the single sneak line always turns sneaking on.
		run("steve", "join steve " + level, "sneak steve", "interact steve RIGHT_CLICK_BLOCK ENDER_CHEST");
		return run("steve", lines);
	}

	String msg(String key) {
		return Main.getInstance().getMessage(key);
	}

	int balance() {
		return YamlConfiguration.loadConfiguration(new File(tmp.getRoot(), "Zelb/Players/steve.yml")).getInt("Bank.steve.Amount");
	}

	@Test
	public void enableKeepsAnEditedMessagesFile() throws Exception {
		Files.write(new File(tmp.getRoot(), "Zelb/messages.yml").toPath(), "GUI: {Name: Edited}".getBytes());
		start();
		assertEquals("Edited", msg("GUI.Name"));
	}

	@Test
	public void sneakingRightClickOnEnderChestOpensBank() {
		String seen = bank(30);
		assertTrue(seen.startsWith("opens " + msg("GUI.Name")));
		assertTrue(seen.contains("3: 1 EXP_BOTTLE:0 '§aDeposit' [ , §7Balance: 0]"));
		assertTrue(seen.contains("5: 1 EMERALD:0 '§cTake' [ , §7Balance: 0]"));
		assertFalse(seen.contains("Ender Chest"));
	}

	@Test
	public void depositMovesLevelsIntoBank() {
		String seen = bank(30, "click steve 3", "chat steve 12");
		// Depositing 12 from level 30 leaves level 30 - 12 = 18, and the chest menu is reopened
		// afterwards.
		assertTrue(seen.contains("closes the inventory\n" + msg("GoDeposit") + "\nlevel 18\nopens"));
		assertTrue(seen.contains("Balance: 12]") && seen.endsWith("[]\n" + msg("SucessDeposit")));
		assertEquals(12, balance());
	}

	@Test
	public void takeMovesLevelsBack() {
		String seen = bank(30, "click steve 3", "chat steve 12", "click steve 5", "chat steve 5");
		// After the deposit, steve is at level 18 with 12 banked; taking 5 gives level 23 and a
		// balance of 7.
		assertTrue(seen.contains(msg("GoTake") + "\nlevel 23\nopens"));
		assertTrue(seen.contains("Balance: 7]") && seen.endsWith("[]\n" + msg("SucessTake")));
		assertEquals(7, balance());
	}

	@Test
	public void cancelEndsEitherPromptAndLeavesChatAlone() {
		// Steve is still sneaking, so the second interact opens the bank again; once the deposit
		// prompt is cancelled, "5" is ordinary chat and the balance stays 12.
		String seen = bank(30, "click steve 3", "chat steve 12", "click steve 5", "chat steve CANCELAR",
				"interact steve RIGHT_CLICK_BLOCK ENDER_CHEST", "click steve 3", "chat steve cancel", "chat steve 5");
		assertTrue(seen.contains(msg("SucessCancelTake")));
		assertTrue(seen.endsWith(msg("SucessCancelDeposit") + "\n<steve> 5"));
		assertEquals(12, balance());
	}

	@Test
	public void zelbReloadsOrShowsHelp() {
		String seen = run("steve", "join steve 30 op", "chat steve /zelb reload", "chat steve /zelb", "sneak steve",
				"interact steve RIGHT_CLICK_BLOCK ENDER_CHEST");
		assertTrue(seen.startsWith(msg("SucessReloadAll") + "\n§6Zelb XP bank\n§e/zelb reload\nopens"));
		// Only the final sneaking interact opens a menu, so "opens" appears once.
		assertEquals(1, seen.split("opens").length - 1);
	}

	@Test
	public void balanceLastsAcrossReloadAndRestart() throws Exception {
		bank(30, "click steve 3", "chat steve 12", "zelb reload");
		assertTrue(bank(0).contains("Balance: 12"));
		start();
		// The restart builds a new server over the same folder, so 12 + 5 = 17 is read back from
		// disk.
		assertTrue(bank(5, "click steve 3", "chat steve 5").contains("Balance: 12"));
		assertEquals(17, balance());
	}

	@Test
	public void bankOpensOnlyForSneakingRightClickOnEnderChest() {
		assertEquals("opens Ender Chest", run("steve", "join steve 30", "interact steve RIGHT_CLICK_BLOCK ENDER_CHEST", "sneak steve",
				"interact steve LEFT_CLICK_BLOCK ENDER_CHEST", "interact steve RIGHT_CLICK_BLOCK CHEST"));
	}

	@Test
	public void waitingPlayerCannotOpenBank() {
		assertTrue(bank(30, "click steve 3", "interact steve RIGHT_CLICK_BLOCK ENDER_CHEST").endsWith(msg("GoDeposit") + "\n" + msg("ErrorOpen")));
	}

	@Test
	public void emptyLevelOrBankStartsNoPrompt() {
		assertTrue(bank(0, "click steve 3", "click steve 5").endsWith("]\n" + msg("NoLvl") + "\n" + msg("NoLvlBank")));
	}

	@Test
	public void badAmountsAreRefused() {
		// At level 30: 0 is below the minimum, 31 is above the level, and x is not a number; 30
		// empties the level, leaving 30 banked, so taking 31 is refused.
		String seen = bank(30, "click steve 3", "chat steve 0", "chat steve 31", "chat steve x", "chat steve 30", "click steve 5", "chat steve 31");
		assertTrue(seen.contains(String.join("\n", msg("MinimunValue"), msg("NoLvl1"), msg("Numbers"), "level 0")));
		assertTrue(seen.endsWith(msg("GoTake") + "\n" + msg("NoLvl2")));
	}

	@Test
	public void zelbRefusesOthersAndUnknownArguments() {
		assertEquals(msg("PermissionError"), run("alex", "join alex 0", "chat alex /zelb reload"));
		assertEquals("/zelb reload", run("steve", "join steve 0 op", "chat steve /zelb other"));
	}
}
