/*
 * Replaces the quit broadcast with the configured QuitMessage, with the player's name put in for
 * %player%, '&' colour codes translated, and the prefix in front.
 */
package de.obvifen.chatsystem.listener;

import de.obvifen.chatsystem.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener {
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));
		Player player = e.getPlayer();
		String quitMessage = Main.cfg.getString("QuitMessage");
		quitMessage = quitMessage.replace("%player%", player.getName());
		quitMessage = ChatColor.translateAlternateColorCodes('&',quitMessage);
		e.setQuitMessage(prefix + quitMessage);
	}
}
