package me.raltevio.pluginhider;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class OverridePlugins implements Listener {
	
	private Main main;
	
	
	public OverridePlugins(Main main) {
		this.main = main;
	}
	
	/**
	 * Counts runs of letters; digits and punctuation split words. "Essentials, WorldEdit" gives 2,
	 * an empty string 0.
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
	
	//OverridePlugins player plugins list
	@EventHandler (priority = EventPriority.LOWEST)
	public void onplayerplugincmd(PlayerCommandPreprocessEvent e) {
		// LOWEST priority runs this handler first, so the cancellation is in place before
		// higher-priority listeners see the event.
		final Player p = e.getPlayer();
		 // Read on every event, so the deny message follows the config after a reload.
		 String noaccess = ChatColor.translateAlternateColorCodes('&', main.getConfig().getString("denymessage"));
		
		// Only "/plugins" is caught here; "/pl" is a registered command handled by Plugins.
		if (e.getMessage().toLowerCase().startsWith("/plugins")) {
		    if (!p.hasPermission("ph.realpl")) {
				// Cancelling keeps the server from running the real command.
				e.setCancelled(true);
				
				String rawlist = main.getConfig().getString("fakeplugins");
				p.sendMessage("Plugins (" + countWords(rawlist) + "): " + rawlist);
			}
		} else if (e.getMessage().toLowerCase().startsWith("/?")) {
		     if (main.getConfig().getBoolean("denypluginhelp")) {
			    if (!p.hasPermission("ph.realpl")) {
			    	e.setCancelled(true);
			    	p.sendMessage(noaccess);
			    }
		     }
		} else if (e.getMessage().toLowerCase().startsWith("/help")) {
			if (main.getConfig().getBoolean("denyhelp")) {
			    if (!p.hasPermission("ph.realpl")) {
			    	e.setCancelled(true);
			    	p.sendMessage(noaccess);
			    }
		    }
	    }
	}
}
