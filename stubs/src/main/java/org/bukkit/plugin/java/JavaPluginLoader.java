// The host's start around the Bukkit API stand-in:
//   java -jar stubs/target/stubs.jar <plug-in jar>... [permission node...]
// loads and enables each jar, gives one player the nodes, then runs each line of standard input as a
// line that player typed, until "stop" or the end of input disables the plug-ins.
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class JavaPluginLoader {
	private final Server server = new Server();
	
	/** Loads a plug-in jar or classes folder through its plugin.yml, with its data folder beside it, and enables it. */
	public void load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.server = server;
		plugin.loader = loader;
		plugin.name = (String) description.get("name");
		plugin.dataFolder = new File(file.getAbsoluteFile().getParentFile(), plugin.name);
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) name, new PluginCommand((String) name));
		}
		server.getPluginManager().enablePlugin(plugin);
	}
	
	/** Runs a line the player typed; false when an event handler cancelled it, true when the server got it. */
	public boolean type(Player player, String line) throws ReflectiveOperationException {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return false;
		}
		String[] words = line.replaceFirst("^/", "").split(" ");
		for (Plugin plugin : server.getPluginManager().getPlugins()) {
			PluginCommand command = ((JavaPlugin) plugin).getCommand(words[0].toLowerCase());
			if (command != null) {
				command.execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
				return true;
			}
		}
		player.sendMessage("The server has no command " + words[0] + ".");
		return true;
	}
	
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		JavaPluginLoader host = new JavaPluginLoader();
		int i = 0;
		for (; i < args.length && args[i].endsWith(".jar"); i++) {
			host.load(new File(args[i]));
		}
		Player player = new Player(Arrays.copyOfRange(args, i, args.length));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			host.type(player, line);
		}
		host.server.getPluginManager().disablePlugins();
	}
}
