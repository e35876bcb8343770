/*
 * Enables the plugin by registering the command-preprocess listener and giving each of the pl and
 * pluginhider commands its own Plugins executor.
 */
package me.raltevio.PluginHider;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	@Override
	public void onEnable(){
		getLogger().info("PluginHider is now enabled!");
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new OverridePlugins(this), this);
		getCommand("pl").setExecutor(new Plugins(this));
		getCommand("pluginhider").setExecutor(new Plugins(this));
		// Writes the bundled config.yml only when none exists yet; the handlers read config values
		// per call, so running this after registration still works.
		saveDefaultConfig();}
	
	@Override
	public void onDisable(){
		getLogger().info("PluginHider is now disabled!");}
}
