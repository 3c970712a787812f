/*
 * Replies to the forum command with the configured forum text, prefixed, when no arguments are
 * given and the sender holds chatsystem.forum. Other cases get the noperms or invalidargsforum
 * message instead. Every string is fetched and colour-translated anew on each call.
 */
package de.obvifen.chatsystem.commands;

import de.obvifen.chatsystem.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Forum implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        // Every reply starts with this translated prefix, joined directly with no separator.
        String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));
        String noperms = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("noperms"));
        String forum = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("forum"));
        String invalidargs = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("invalidargsforum"));


        // Arguments are checked before the permission, so any argument gets invalidargsforum even
        // without chatsystem.forum.
        if (args.length == 0){
            if (s.hasPermission("chatsystem.forum")){
                s.sendMessage(prefix + forum);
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
