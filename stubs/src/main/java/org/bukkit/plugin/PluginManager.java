/*
 * Stand-in for the game server's API: registers listeners and fires events to their handlers,
 * LOWEST priority first; a handler that throws is reported and the rest still run.
 */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
	private final List<Method> handlers = new ArrayList<Method>();
	private final List<Listener> listeners = new ArrayList<Listener>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				handlers.add(m);
				listeners.add(listener);
			}
		}
	}

	public void callEvent(Event event) {
		for (EventPriority priority : EventPriority.values()) {
			for (int i = 0; i < handlers.size(); i++) {
				Method m = handlers.get(i);
				if (m.getAnnotation(EventHandler.class).priority() == priority && m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(listeners.get(i), event);
					} catch (InvocationTargetException e) {
						e.getCause().printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
