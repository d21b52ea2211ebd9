// Stand-in for the ChatSkull plug-in: where the real one draws the player's head beside the lines,
// each line here follows a blank placeholder of 8 characters; the skin service is not rebuilt.
package de.gervobis.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class ChatSkull {
	public static void sendAll(Player player, String[] lines) {
		for (String line : lines) {
			for (Player online : Bukkit.getOnlinePlayers()) {
				online.sendMessage("        " + line);
			}
		}
	}
}
