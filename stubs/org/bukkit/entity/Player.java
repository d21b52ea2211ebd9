// Stand-in for Bukkit's Player: a name, a position and a food level on the console server.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public double x, y, z;
	public int foodLevel = 20;
	public Inventory opened;

	public Player(String name, double x, double y, double z) {
		super(name, false);
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public String getDisplayName() {
		return getName();
	}

	public void kickPlayer(String reason) {
		System.out.println(getName() + " was kicked: " + reason);
		Bukkit.getServer().quit(this);
	}

	/**
	 * Bukkit's teleport returns a boolean; this one returns nothing and only copies the target's
	 * coordinates.
	 */
	public void teleport(Player target) {
		x = target.x;
		y = target.y;
		z = target.z;
		System.out.println(getName() + " teleported to " + x + " " + y + " " + z);
	}

	public Inventory getInventory() {
		return new Inventory();
	}

	public void openInventory(Inventory inventory) {
		opened = inventory;
		System.out.println(getName() + " opened the inventory of " + inventory.holder.getName());
	}

	public class Inventory {
		public final Player holder = Player.this;
	}
}
