// Stand-in for Bukkit's FoodLevelChangeEvent: the server sets the new level only when it is not cancelled.
package org.bukkit.event.entity;

public class FoodLevelChangeEvent {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
