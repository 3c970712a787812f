/*
 * Lets a player with chatsystem.quitmessage switch the quit message on or off through the static
 * flag Quit.Quit. Replies start with the prefix read from Main.cfg on each call. Non-player
 * senders get no reply, and every path returns false.
 */
package de.obvifen.chatsystem.commands;

import de.obvifen.chatsystem.listener.Quit;
import de.obvifen.chatsystem.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class QuitMessageCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {


        String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));
        String noperms = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("noperms"));

        if (s instanceof Player) {
            if (s.hasPermission("chatsystem.quitmessage")) {
                // Unlike /joinmessage, exactly one argument is required: /quitmessage on x gets
                // the usage hint instead of switching the flag. The argument is compared ignoring
                // case.
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("on")) {
                            // Quit.Quit is a static field, so the change applies server-wide, not
                            // only to the sender.
                            Quit.Quit = true;
                            s.sendMessage(prefix + "\u00A7eDu hast die Quit Nachricht aktiviert!");
                    } else if (args[0].equalsIgnoreCase("off")) {
                            Quit.Quit = false;
                            s.sendMessage(prefix + "\u00A7cDu hast die Quit Nachricht deaktiviert!");
                    } else {
                        s.sendMessage(prefix + "\u00A7cBitte benutze \u00A76/quitmessage [on|off]");
                    }

                } else {
                    s.sendMessage(prefix + "\u00A7cBitte benutze \u00A76/quitmessage [on|off]");
                }
            } else {
                s.sendMessage(prefix + noperms);
            }

        }
        // Reached after a successful switch as well as after a refusal.
        return false;
    }
}
