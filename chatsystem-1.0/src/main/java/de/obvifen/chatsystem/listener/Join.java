/*
 * Replaces the join broadcast with the configured JoinMessage, with the player's name put in for
 * %player%, '&' colour codes translated, and the prefix in front.
 */
package de.obvifen.chatsystem.listener;

import de.obvifen.chatsystem.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));
		Player player = e.getPlayer();
		String joinMessage = Main.cfg.getString("JoinMessage");
		joinMessage = joinMessage.replace("%player%", player.getName());
		joinMessage = ChatColor.translateAlternateColorCodes('&',joinMessage);
		e.setJoinMessage(prefix + joinMessage);
	}
}
