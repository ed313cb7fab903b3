// Bukkit server stand-in: loads plugins/*.jar and runs console lines (README).
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final File folder;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	public final Map<String, Player> players = new LinkedHashMap<>();

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for (File jar : server.folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			server.handle(line);
		}
	}

	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) yml.get("commands");
		for (Map.Entry<String, Map<String, String>> c : declared.entrySet()) {
			commands.put(c.getKey(), new Command(c.getKey(), c.getValue().get("usage")));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(folder, (String) yml.get("name")));
		pluginManager.enablePlugin(plugin);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	// One thread here is the main thread, so a task runs at once.
	public void runTask(JavaPlugin plugin, Runnable task) {
		task.run();
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public void handle(String line) {
		String[] w = line.split(" ");
		Player p = players.get(w.length > 1 ? w[1] : "");
		try {
			switch (w[0]) {
			case "join":
				players.put(w[1], new Player(w[1], Integer.parseInt(w[2]), w.length > 3 && w[3].equals("op")));
				break;
			case "sneak":
				p.setSneaking(!p.isSneaking());
				break;
			case "interact":
				PlayerInteractEvent use = new PlayerInteractEvent(p, Action.valueOf(w[2]), new Block(Material.valueOf(w[3])));
				pluginManager.callEvent(use);
				// The vanilla chest opens after the handlers unless one set block use to DENY; the
				// event's cancelled flag is not read here.
				if (use.getAction() == Action.RIGHT_CLICK_BLOCK && use.getClickedBlock().getType() == Material.ENDER_CHEST
						&& use.useInteractedBlock() != Event.Result.DENY) {
					p.openInventory(new Inventory(27, "Ender Chest"));
				}
				break;
			case "click":
				pluginManager.callEvent(new InventoryClickEvent(p, p.getOpenInventory(), Integer.parseInt(w[2])));
				break;
			case "chat":
				String text = line.substring(w[0].length() + w[1].length() + 2);
				if (text.startsWith("/")) {
					command(p, text.substring(1));
					break;
				}
				AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, text);
				pluginManager.callEvent(chat);
				if (!chat.isCancelled()) {
					// Sends to every joined player, sender included; Bukkit sends only to the
					// event's recipients, using its format.
					for (Player to : players.values()) {
						to.show("<" + p.getName() + "> " + chat.getMessage());
					}
				}
				break;
			default:
				command(new CommandSender("console", true), line);
			}
		} catch (RuntimeException e) {
			System.out.println("error: " + e);
		}
	}

	private void command(CommandSender sender, String line) {
		String[] w = line.split(" ");
		Command c = commands.get(w[0]);
		if (c == null) {
			sender.sendMessage("Unknown command: " + w[0]);
		} else {
			c.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
		}
	}
}
