// Bukkit API stand-in: a cancellable event.
package org.bukkit.event;

public class Event {

	public enum Result {
		DENY, DEFAULT, ALLOW
	}

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
