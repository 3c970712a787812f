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
		String Quit = Main.cfg.getString("QuitMessage");
		// %player% is replaced before the '&' colour codes are translated.
		Quit = Quit.replace("%player%", player.getName());
		Quit = ChatColor.translateAlternateColorCodes('&',Quit);
		// Replaces the default quit message with the prefix followed by the configured text.
		e.setQuitMessage(prefix + Quit);
	}
}
