/*
 * Formats the configured QuitMessage for each leaving player, substituting the colored prefix and
 * the player's name before translating & codes, and blanks it when the static Quit switch is
 * false.
 */
package de.obvifen.chatsystem.listener;

import de.obvifen.chatsystem.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener {
	
	/**
	 * Public and static, so one value governs every quit event.
	 */
	public static boolean Quit = true;

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {

		Player p = e.getPlayer();
		
		String quitMessage = Main.cfg.getString("QuitMessage");
		quitMessage = quitMessage.replace("%prefix%", ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix")));
		quitMessage = quitMessage.replace("%player%", p.getName());
		quitMessage = ChatColor.translateAlternateColorCodes('&', quitMessage);
		
		if (Quit) {
			e.setQuitMessage(quitMessage);
		} else {
			e.setQuitMessage("");
		}

	}
	
	

}
