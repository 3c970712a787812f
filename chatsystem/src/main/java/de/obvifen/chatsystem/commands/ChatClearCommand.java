/*
 * Clears chat with /cc. With no arguments, every online player lacking the ignore permission gets
 * 105 blank lines, then the whole server sees a notice naming the sender. With one player name,
 * only that player is cleared, and both sender and target are told. Any other argument count falls
 * through to return false.
 */
package de.obvifen.chatsystem.commands;

import de.obvifen.chatsystem.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClearCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));
		String noperms = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("noperms"));
		String chatclear = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("chatclear"));
		String othercc = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("othercc"));
		String targetcc = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("targetcc"));
		String targeterror = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("targeterror"));
		String targetnotonline =ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("targetnotonline"));

		if (args.length == 0) {
			if (sender.hasPermission("chatsystem.chatclear.cc")) {
				// The outer loop runs 105 times, and each pass sends one empty line to every
				// non-exempt player. That leaves 105 blank lines pushing older chat off screen.
				for (int i = 0; i < 105; i++) {
					for (Player all : Bukkit.getOnlinePlayers()) {
						// Players with chatsystem.chatclear.ignore keep their history, though the
						// broadcast below still reaches them.
						if (all.hasPermission("chatsystem.chatclear.ignore")) {
						} else {
							all.sendMessage("");
						}
					}
				}
				chatclear = chatclear.replace("%player%", sender.getName());
				Bukkit.broadcastMessage(prefix + chatclear);
				return true;
			} else {
				sender.sendMessage(prefix + noperms);
			}
		} else if (args.length == 1) {
			if (sender.hasPermission("chatsystem.chatclear.cc.others")) {
				// Looks up an online player by name. Null means no match, and then the typed name
				// is put into targetnotonline.
				Player target = Bukkit.getPlayer(args[0]);
				if (target != null) {
					// An exempt target is left uncleared, and the sender gets targeterror while
					// the method returns false.
					if (target.hasPermission("chatsystem.chatclear.ignore")) {
						sender.sendMessage(prefix + targeterror);
					} else {
						for (int i = 0; i < 105; i++) {
							target.sendMessage("");
						}
						othercc = othercc.replace("%player%", target.getName());
						sender.sendMessage(prefix + othercc);
						targetcc = targetcc.replace("%player%", sender.getName());
						target.sendMessage(prefix + targetcc);
						return true;
					}
				} else if (target == null) {
					targetnotonline = targetnotonline.replace("%player%", args[0]);
					sender.sendMessage(prefix + targetnotonline);
				}
			} else {
				sender.sendMessage(prefix + noperms);
			}
		}
		return false;
	}
}
