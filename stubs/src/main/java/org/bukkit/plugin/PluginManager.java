// Stand-in of the Bukkit server API: only what GaldeVex and the Console call.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Consumer<Object>> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(event -> {
					if (method.getParameterTypes()[0].isInstance(event)) {
						try {
							method.invoke(listener, event);
						} catch (IllegalAccessException | InvocationTargetException exception) {
							// The failure reaches callEvent's caller here; Bukkit instead logs a
							// failing handler and goes on.
							throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + plugin.getName(), exception);
						}
					}
				});
			}
		}
	}

	public void callEvent(Object event) {
		for (Consumer<Object> handler : handlers) {
			handler.accept(event);
		}
	}
}
