/*
 * Cancels every food-level change event, so a player's hunger bar never moves in either direction.
 */
package Listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class FeedListener implements Listener {
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onLoseFeed(FoodLevelChangeEvent e) {
		
		e.setCancelled(true);
	}
}
