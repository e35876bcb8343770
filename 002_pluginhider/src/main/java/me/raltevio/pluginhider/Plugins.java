package me.raltevio.pluginhider;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Plugins implements CommandExecutor {
	
	private Main main;
	
	public Plugins(Main main) {
		this.main = main;
	}
	
	/**
	 * Same letter-run count as in OverridePlugins, used for the fake list's header.
	 */
	public static int countWords(String s) {
		int counter = 0;       //word counter    
		boolean word = false;  //are we in a word?    
		int endOfLine = s.length() - 1; //index of the last character    
		//for each character in the line
		for (int i = 0; i < s.length(); i++) {
	        //if the char is a letter, word = true.
			if (Character.isLetter(s.charAt(i)) && i != endOfLine) {	                               
			    word = true;
			    //if char isn't a letter and there have been letters before,
			    //counter goes up.
			} else if (!Character.isLetter(s.charAt(i)) && word) {
				counter++;
				word = false;
			    //last word of a line is counted here.
			} else if (Character.isLetter(s.charAt(i)) && i == endOfLine) {
				counter++;       	
			}
		}
		return counter;
	}
	
	//PL and PluginHider commands
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		PluginManager pm = main.getServer().getPluginManager();
		
		if (cmd.getName().equalsIgnoreCase("pl")) {
			if (sender.hasPermission("ph.realpl")) {
				StringBuilder sb = new StringBuilder("plugins (" + pm.getPlugins().length + "): ");
				for (Plugin p : pm.getPlugins()) {
	    	    	  sb.append(" " + p.getName()).append(", ");
				}
				// Drops the trailing ", ". The list always holds this plugin, so it is never
				// empty; two plugins A and B give "plugins (2):  A,  B".
				String list = sb.substring(0, sb.length() - 2);

				sender.sendMessage(list);
	    	} else {
	    		//shows the fake plugin list from the config
				String rawlist = main.getConfig().getString("fakeplugins");
					// The header number comes from counting words in the config string, not from a
					// real plugin count.
				sender.sendMessage("plugins (" + countWords(rawlist) + "): " + rawlist);
			}
		} 
		
		//Plugin Hider command usage
		else if (cmd.getName().equalsIgnoreCase("pluginhider")) {
			String prefix = ChatColor.BLUE + "[" + ChatColor.GOLD + "PluginHider" + ChatColor.BLUE + "] ";
			if (sender.hasPermission("ph.admin")) {
				// Only a single argument, reload or rl, does anything; other input gets no reply
				// from here.
				if (args.length == 1) {
					if (args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("rl")) {
						main.reloadConfig();
						sender.sendMessage(prefix + ChatColor.GREEN + main.getConfig().getString("reloadedconfig"));
					}
				}
			} else {
				sender.sendMessage(prefix + ChatColor.RED + main.getConfig().getString("noconfigreloadperm"));
			}
		}
		
		return true;
	}
}
