/*
 * Announces each joining player with the configured JoinMessage, filling in %player% and %prefix%
 * and translating & color codes; a static switch replaces it with a blank message instead.
 */
package de.obvifen.chatsystem.listener;

import de.obvifen.chatsystem.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
	
	public static boolean Join = true;

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {

		Player p = e.getPlayer();
		
		String joinMessage = Main.cfg.getString("JoinMessage");
		joinMessage = joinMessage.replace("%player%", p.getName());
		joinMessage = joinMessage.replace("%prefix%", ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")));
		joinMessage = ChatColor.translateAlternateColorCodes('&', joinMessage);
		
		if (Join) {
			e.setJoinMessage(joinMessage);
		} else {
			// An empty join message hides the announcement entirely.
			e.setJoinMessage("");
		}

	}
	
	

}
