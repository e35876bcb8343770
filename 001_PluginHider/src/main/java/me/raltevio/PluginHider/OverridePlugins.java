/*
 * Intercepts typed commands before they execute. Players without ph.realpl who type /plugins get
 * the configured fake list instead, and /? or /help are blocked with the deny message when the
 * matching config flag is true. countWords supplies the count shown beside the fake list.
 */
package me.raltevio.PluginHider;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class OverridePlugins implements Listener{
	
	private Main main;
    
    public OverridePlugins(Main main)
    {this.main = main;}
    
    /**
     * Counts runs of letters, where any non-letter after a letter ends a word; e.g. "A, B C" gives
     * 3, because the comma and the space close A and B and the final C is counted at endOfLine.
     * Digits also split words, and an empty string returns 0.
     */
    public static int countWords(String s){

		int counter = 0;
        boolean word = false;
        int endOfLine = s.length() - 1;
        for (int i = 0; i < s.length(); i++) {
            // if the char is a letter, word = true.
            if (Character.isLetter(s.charAt(i)) && i != endOfLine) {
                word = true;
                // if char isn't a letter and there have been letters before,
                // counter goes up.
            } else if (!Character.isLetter(s.charAt(i)) && word) {
                counter++;
                word = false;
                // last word of String; if it doesn't end with a non letter, it
                // wouldn't count without this.
            } else if (Character.isLetter(s.charAt(i)) && i == endOfLine) {
                counter++;
            }
        }
        return counter;
        
	}

		
	/**
	 * LOWEST priority makes this handler run before other listeners of the event, so they already
	 * see the cancellation.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onplayerpluginscmd(PlayerCommandPreprocessEvent event){
		Player player = event.getPlayer();
		// Built for every command, though it is only sent by the /? and /help branches.
		String noaccess = ChatColor.translateAlternateColorCodes('&', this.main.getConfig().getString("denymessage"));
		// A prefix match on the lowercased text, so "/PLUGINS" and "/plugins foo" are caught too;
		// "/pl" is left to the pl command executor.
		if ((event.getMessage().toLowerCase().startsWith("/plugins"))){
			// Nothing is done here, so the server's real command runs for permitted players.
			if (player.hasPermission("ph.realpl")){
				}
			else{
				event.setCancelled(true);
				String rawlist = this.main.getConfig().getString("fakeplugins");
				player.sendMessage("Plugins ("+ countWords(rawlist) +"): "+rawlist);}}
		else if ((event.getMessage().toLowerCase().startsWith("/?"))){
			if ((this.main.getConfig().getBoolean("denypluginhelp")) && (!player.hasPermission("ph.realpl"))){
				event.setCancelled(true);
				player.sendMessage(noaccess);
				return;}}
		else if ((event.getMessage().toLowerCase().startsWith("/help"))){
			if ((this.main.getConfig().getBoolean("denyhelp")) && (!player.hasPermission("ph.realpl"))){
				event.setCancelled(true);
				player.sendMessage(noaccess);
				return;}}
	}
}
