/*
 * Lets a player with chatsystem.joinmessage switch the join message on or off by setting the
 * static flag Join.Join. The flag is shared by every sender, not kept per player. The prefix and
 * no-permission texts come from Main.cfg on each call, and non-player senders get no reply.
 */
package de.obvifen.chatsystem.commands;

import de.obvifen.chatsystem.listener.Join;
import de.obvifen.chatsystem.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JoinMessageCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {


        String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));
        String noperms = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("noperms"));


        if (s instanceof Player) {
            if (s.hasPermission("chatsystem.joinmessage")) {
                // At least one argument is needed, but only the first is read, ignoring case, so
                // /joinmessage ON x also turns the message on.
                if (args.length >= 1) {
                    if (args[0].equalsIgnoreCase("on")) {
                            Join.Join = true;
                            s.sendMessage(prefix + "\u00A7eDu hast die Join Nachricht aktiviert!");
                    } else if (args[0].equalsIgnoreCase("off")) {
                            Join.Join = false;
                            s.sendMessage(prefix + "\u00A7cDu hast die Join Nachricht deaktiviert!");
                    } else {
                        s.sendMessage(prefix + "\u00A7cBitte benutze \u00A76/joinmessage [on|off]");
                    }
                } else {
                    s.sendMessage(prefix + "\u00A7cBitte benutze \u00A76/joinmessage [on|off]");
                }
            } else {
                s.sendMessage(prefix + noperms);
            }
        }
        // Reached on every path, including after the flag was switched.
        return false;
    }
}
