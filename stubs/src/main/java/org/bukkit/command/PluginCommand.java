// A stand-in for the Bukkit API: a command named in plugin.yml, run by the executor a plug-in sets;
// an executor that returns false gets the command's usage, /<label>, sent to the sender.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;
	
	public PluginCommand(String name) {
		super(name);
	}
	
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
	
	public void execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage("/" + label);
		}
	}
}
