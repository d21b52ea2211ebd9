// Stand-in for Bukkit's static access to the server (see Server), only what the plug-in calls.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	/** The online player of that name, ignoring case, else null. */
	public static Player getPlayer(String name) {
		return server.players.get(name.toLowerCase());
	}

	public static void broadcastMessage(String message) {
		for (Player player : getOnlinePlayers()) {
			player.sendMessage(message);
		}
		server.console.sendMessage(message);
	}
}
