// Bukkit API stand-in: listeners, events, enabling.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	public void callEvent(Event event) {
		for (Listener listener : new ArrayList<>(listeners.keySet())) {
			// Ignores priority and ignoreCancelled, unlike Bukkit, and finds only public handler
			// methods.
			for (Method m : listener.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1
						&& m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
		listeners.values().removeIf(plugin::equals);
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.onEnable();
	}
}
