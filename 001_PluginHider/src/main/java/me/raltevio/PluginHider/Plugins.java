/*
 * Executes the pl and pluginhider commands. For pl, senders with ph.realpl get the real plugin
 * names with their count, and others get the configured fake list counted by countWords. For
 * pluginhider, ph.admin holders can reload the config with a single reload or rl argument, and
 * senders without ph.admin get the configured no-permission message.
 */
package me.raltevio.PluginHider;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class Plugins implements CommandExecutor{
	
	private Main main;
	
   public Plugins(Main main)
    {this.main = main;}
   
   /**
    * Same letter-run counter as the listener's; e.g. "Essentials, WorldEdit" returns 2.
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
   
	public boolean onCommand(CommandSender Sender, Command cmd, String label, String[] args){
		 PluginManager pm = this.main.getServer().getPluginManager();
   //ALTERNATE PLUGINS COMMAND  
		 if(cmd.getName().equalsIgnoreCase("pl")){
			 if(Sender.hasPermission("ph.realpl")){
				 // The count comes from the array length, not from the joined names.
				 StringBuilder sb = new StringBuilder("Plugins ("+pm.getPlugins().length+"): ");
				 
				 for(Plugin p : pm.getPlugins()){
					 sb.append(p.getName()+", ");}
				 
				 // Drops the trailing ", "; e.g. "Plugins (2): A, B, " becomes "Plugins (2): A,
				 // B", and with no plugins it becomes "Plugins (0)".
				 String list = sb.substring(0, sb.length() - 2);
				 Sender.sendMessage(list);
				 }
			 					else{
									String rawlist = this.main.getConfig().getString("fakeplugins");
				 					Sender.sendMessage("Plugins ("+ countWords(rawlist) +"): "+rawlist);}
			 // Returning true keeps Bukkit from printing the command's usage text.
			 return true;}
		 
  //CONFIG BASIC OPTIONS		 
	       else {
	    	 if (cmd.getName().equalsIgnoreCase("pluginhider")){
	    	   String prefix = ChatColor.BLUE+"["+ChatColor.GOLD+"PluginHider"+ChatColor.BLUE+"] ";
	    	   if (Sender.hasPermission("ph.admin")){
	    		   // Needs exactly one argument; an admin who gives any other arguments gets no
	    		   // reply.
	    		   if ((args.length==1)&&(args[0].equalsIgnoreCase("reload")||args[0].equalsIgnoreCase("rl"))){
	    			   this.main.reloadConfig();
	    			   Sender.sendMessage(prefix+ChatColor.GREEN+this.main.getConfig().getString("ReloadedConfig"));} 
	    		   									}
	    		   else{Sender.sendMessage(prefix+ChatColor.RED+this.main.getConfig().getString("NoConfigReloadPerm"));}
	    										}			
	       											}
	       // Also reached for unmatched command names, so usage is never shown.
	       return true;
	}
}
