// Bukkit API stand-in: prints and keeps what it is shown.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

	private final String name;
	private final boolean op;
	public final List<String> seen = new ArrayList<>();

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	/**
	 * Grants every permission only to ops, ignoring the permission's own default.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		show(message);
	}

	public void show(String line) {
		seen.add(line);
		System.out.println("[" + name + "] " + line);
	}
}
