// A stand-in for the Bukkit API: the one player, who holds the permission nodes given at the start
// and prints each message sent to them on its own line.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final List<String> permissions;
	public final List<String> messages = new ArrayList<>();
	
	public Player(String... permissions) {
		this.permissions = List.of(permissions);
	}
	
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message);
	}
	
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}
}
