/*
 * Replies to the teamspeak command with the configured teamspeak text behind the prefix, for a
 * sender with chatsystem.teamspeak who passes no arguments. Otherwise it sends the noperms or
 * invalidargsteamspeak message. It never checks the sender type, so the console gets the same
 * replies.
 */
package de.obvifen.chatsystem.commands;

import de.obvifen.chatsystem.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TeamSpeak implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));
        String noperms = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("noperms"));
        String teamspeak = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("teamspeak"));
        // Each message key is specific to this command, while prefix and noperms are shared.
        String invalidargs = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("invalidargsteamspeak"));


        // Arguments are checked before the permission, so any argument gets invalidargsteamspeak
        // even without chatsystem.teamspeak.
        if (args.length == 0){
            if (s.hasPermission("chatsystem.teamspeak")){
                s.sendMessage(prefix + teamspeak);
            }else {
                s.sendMessage(prefix + noperms);
            }
        }else {
            s.sendMessage(prefix + invalidargs);
        }
        // The method returns false on every path, which Bukkit treats as a failed command.
        return false;
    }
}
