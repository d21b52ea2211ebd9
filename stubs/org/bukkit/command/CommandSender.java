// Stand-in for Bukkit's CommandSender: the console, or a player (see Player).
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
	private final String name;
	public boolean op;
	/** Every message this sender received, in order. */
	public final List<String> received = new ArrayList<>();

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		received.add(message);
	}

	/** An op, and so the console, has every permission. */
	public boolean hasPermission(String permission) {
		return op;
	}
}
