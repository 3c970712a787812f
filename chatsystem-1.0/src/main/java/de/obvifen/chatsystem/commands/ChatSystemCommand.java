/*
 * Handles /chatsystem for players. With no arguments it prints an info block. With reloadconfig it
 * reloads the shared configuration from disk. With showperms it lists permission nodes. Each reply
 * starts with the configured prefix. The other commands and listeners read Main.cfg afresh on each
 * call, so they pick up reloaded texts at once.
 */
package de.obvifen.chatsystem.commands;

import de.obvifen.chatsystem.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class ChatSystemCommand implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Config texts are read and colour-translated on every call rather than cached, turning
		// '&' codes into section-sign codes, e.g. '&c' becomes '§c'.
		String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));
		String noperms = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("noperms"));
		String reloadconfig = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("reloadconfig"));

		// Non-player senders skip every branch and reach the final return false.
		if (sender instanceof Player) {
			if (sender.hasPermission("chatsystem.chatsystem")) {
				
				if (args.length == 0) {
					sender.sendMessage(prefix + "§7---------------------------------------");
					sender.sendMessage(prefix + "§9§lChatSystem by chatdev");
					sender.sendMessage(prefix + "§9Version: §71.0");
					sender.sendMessage(prefix + "§9Hilfe: §7https://support.example/");
					sender.sendMessage(prefix + "§7---------------------------------------");
					return true;
				} 
				// Only args[0] is inspected, compared case-insensitively, so '/chatsystem
				// RELOADCONFIG extra' still reloads.
				if (args.length >= 1) {
					if (args[0].equalsIgnoreCase("reloadconfig")) {
						// Reloading needs this permission in addition to chatsystem.chatsystem,
						// which was checked above.
						if (sender.hasPermission("chatsystem.reloadconfig")) {
							// A new configuration object is loaded from Main.file. The
							// reloadconfig text was already read from the old one, so the
							// confirmation shown is the text from before the reload.
							Main.cfg = YamlConfiguration.loadConfiguration(Main.file);
							sender.sendMessage(prefix + reloadconfig);
							return true;
						} else {
							sender.sendMessage(prefix + noperms);
						}
					} else if (args[0].equalsIgnoreCase("showperms")) {
						if (sender.hasPermission("chatsystem.showperms")) {
							sender.sendMessage(prefix + "§7---------------------------------------");
							sender.sendMessage(prefix + "§9§lChatClear");
							sender.sendMessage(prefix + "§9/cc - §7chatsystem.chatclear.cc");
							sender.sendMessage(prefix + "§9/cc [Spieler] §7chatsystem.chatclear.cc.others");
							sender.sendMessage(prefix + "§9ChatClear Ignore - §7chatsystem.chatclear.ignore");
							sender.sendMessage(prefix + "§7---------------------------------------");
							sender.sendMessage(prefix + "§9§lGlobalmute");
							sender.sendMessage(prefix + "§9/globalmute - §7chatsystem.globalmute");
							sender.sendMessage(prefix + "§9Globalmute Bypass - §7chatsystem.globalmute.bypass");
							sender.sendMessage(prefix + "§9Globalmute Bypass - §7chatsystem.globalmute.bypass");
							sender.sendMessage(prefix + "§7---------------------------------------");
							sender.sendMessage(prefix + "§9§lReloadconfig");
							sender.sendMessage(prefix + "§9Neuladen - §7chatsystem.reloadconfig");
							sender.sendMessage(prefix + "§7---------------------------------------");
							return true;
						}
					} else {
						sender.sendMessage(prefix + "§cBitte benutze §6/chatsystem [reloadconfig/showperms]");
					}
				}
			} else {
				sender.sendMessage(prefix + noperms);
			}
			
		}

		// Reached on denied or unrecognised subcommands. Returning false makes Bukkit show the
		// command's usage text.
		return false;
	}
}
