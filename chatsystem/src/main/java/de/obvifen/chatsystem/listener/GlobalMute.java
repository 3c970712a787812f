/*
 * Blocks player chat while the static chat flag is false; GlobalMuteCommand flips that flag.
 * Bypass holders always get through, and blocked players are sent the configured chatdeactivated
 * text.
 */
package de.obvifen.chatsystem.listener;

import de.obvifen.chatsystem.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class GlobalMute implements Listener {
	/**
	 * Starts true, so chat is open until the command turns it off.
	 */
	public static boolean chat = true;

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));
		String chatdeactivated = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("chatdeactivated"));
		Player player = e.getPlayer();
		if (player.hasPermission("chatsystem.globalmute.bypass")) {
			return;
		}
		if (chat == false) {
			// Cancelling stops the message from reaching anyone.
			e.setCancelled(true);
			player.sendMessage(prefix + chatdeactivated);
		}
	}
}
