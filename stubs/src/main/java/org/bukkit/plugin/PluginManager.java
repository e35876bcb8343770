// A stand-in for the Bukkit API: holds the enabled plug-ins and their event handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PluginManager {
	private final List<Plugin> plugins = new ArrayList<>();
	private final List<Object[]> handlers = new ArrayList<>();
	
	/**
	 * Ignores the plugin and the priority, unlike Bukkit, which orders handlers by priority and
	 * ties them to their plugin.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] { method, listener });
			}
		}
	}
	
	public void callEvent(PlayerCommandPreprocessEvent event) throws ReflectiveOperationException {
		for (Object[] handler : handlers) {
			((Method) handler[0]).invoke(handler[1], event);
		}
	}
	
	public Plugin[] getPlugins() {
		return plugins.toArray(new Plugin[0]);
	}
	
	public void enablePlugin(Plugin plugin) {
		plugins.add(plugin);
		plugin.onEnable();
	}
	
	public void disablePlugins() {
		for (Plugin plugin : plugins) {
			plugin.onDisable();
		}
	}
}
