/*
 * Enables the plugin: it registers the command-intercepting listener, routes both commands to
 * Plugins executors that read this plugin's config, and writes the default config file if absent.
 */
package me.raltevio.pluginhider;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	
	@Override
	public void onEnable() {
		PluginManager pm = this.getServer().getPluginManager();		
		/*Event 	        Purpose													Usage
		 * ~ PlayerCommandEvent		Used to disable the user pl command		~ OverridePlugins.class
		 */
		pm.registerEvents(new OverridePlugins(this), this);
		
		// Each command gets its own Plugins instance, which picks its branch by command name.
		getCommand("pl").setExecutor(new Plugins(this));
		getCommand("pluginhider").setExecutor(new Plugins(this));
		
		saveDefaultConfig();
		getLogger().info("PluginHider has been enabled.");
	}
	
	@Override
	public void onDisable() {
		getLogger().info("PluginHider has been disabled.");
	}
}
