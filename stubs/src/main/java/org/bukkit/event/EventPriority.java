// A stand-in for the Bukkit API: the priority a plug-in gives its event handler.
package org.bukkit.event;

public enum EventPriority {
	LOWEST
}
