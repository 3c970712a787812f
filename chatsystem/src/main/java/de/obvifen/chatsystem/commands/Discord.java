/*
 * Sends the configured discord text, behind the configured prefix, to a sender who gives no
 * arguments and holds chatsystem.discord. Every other case gets one error line instead. All four
 * strings are read from Main.cfg on each call.
 */
package de.obvifen.chatsystem.commands;

import de.obvifen.chatsystem.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Discord implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        // Each '&' code in the config becomes a Minecraft colour code, so "&aHi" shows as green
        // "Hi".
        String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));
        String noperms = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("noperms"));
        String discord = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("discord"));
        String invalidargs = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("invalidargsdiscord"));


        // Arguments are checked before the permission, so any argument gets invalidargsdiscord
        // even without chatsystem.discord.
        if (args.length == 0){
            if (s.hasPermission("chatsystem.discord")){
                s.sendMessage(prefix + discord);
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
