// Stand-in for Bukkit's ChatColor: the colours the plug-in uses, as their § codes.
package org.bukkit;

public enum ChatColor {
	GREEN("§a"), RED("§c");

	private final String code;

	ChatColor(String code) {
		this.code = code;
	}

	public String toString() {
		return code;
	}
}
