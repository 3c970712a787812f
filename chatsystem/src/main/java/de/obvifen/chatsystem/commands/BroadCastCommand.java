/*
 * Broadcasts the arguments to everyone online behind the configured prefix, with '&' colour codes
 * translated, for senders holding chatsystem.rundruf. Without arguments it answers with a usage
 * hint, and without the node it answers with the noperms text.
 */
package de.obvifen.chatsystem.commands;

import de.obvifen.chatsystem.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class BroadCastCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));
        String noperms = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("noperms"));

        if (s.hasPermission("chatsystem.rundruf")) {
            if (args.length >= 1) {
                // Arguments are joined with single spaces before translation, so ["Hallo",
                // "&azusammen"] becomes "Hallo §azusammen".
                Bukkit.broadcastMessage(prefix + ChatColor.translateAlternateColorCodes('&', String.join(" ", args)));
            } else {
                s.sendMessage(prefix + "\u00A7cBitte benutze \u00A76/broadcast [Nachricht]");
            }
        } else {
            s.sendMessage(prefix + noperms);
        }
        return false;
    }
}
