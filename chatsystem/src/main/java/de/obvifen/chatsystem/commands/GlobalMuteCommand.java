/*
 * Toggles the shared GlobalMute.chat flag, which the chat listener checks to block messages. Each
 * toggle is announced server-wide with the sender's name filled in. Only players holding
 * chatsystem.globalmute can toggle, and only without arguments.
 */
package de.obvifen.chatsystem.commands;

import de.obvifen.chatsystem.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GlobalMuteCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));
		String noperms = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("noperms"));
		String chatdisabled = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("chatdisabled"));
		String chatactivated = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("chatactivated"));

		chatdisabled = chatdisabled.replace("%player%", sender.getName());
		chatactivated = chatactivated.replace("%player%", sender.getName());

		if (sender instanceof Player) {
			if (sender.hasPermission("chatsystem.globalmute")) {
				if (args.length == 0) {
					// A true flag means chat is open. E.g. the first use after startup finds true,
					// so it announces chatdisabled and sets false. The next use announces
					// chatactivated and sets true again.
					if (de.obvifen.chatsystem.listener.GlobalMute.chat == true) {
						Bukkit.broadcastMessage(prefix + chatdisabled);
						de.obvifen.chatsystem.listener.GlobalMute.chat = false;
					} else {
						Bukkit.broadcastMessage(prefix + chatactivated);
						de.obvifen.chatsystem.listener.GlobalMute.chat = true;
					}
					return true;
				}
			} else {
				sender.sendMessage(prefix + noperms);
			}
		} else {
			sender.sendMessage("Du musst ein Spieler sein!");
		}
		return false;
	}
}
