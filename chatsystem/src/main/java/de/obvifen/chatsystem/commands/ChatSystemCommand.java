/*
 * Handles the /chatsystem command for players. With no arguments it prints an info block, with
 * reloadconfig it reloads the shared configuration Main.cfg from Main.file, and with showperms it
 * lists the permission nodes of the plugin's commands. Every reply starts with the configured
 * prefix, which is read and colour-translated from Main.cfg on each call, so a reload shows up on
 * the next command. Senders that are not players get no reply and false.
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
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        // These texts are read before any branch runs. Each & code is turned into a section-sign
        // colour code, so an empty-argument call still reads reloadconfig even though it doesn't
        // use it.
        String prefix = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("prefix"));
        String noperms = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("noperms"));
        String reloadconfig = ChatColor.translateAlternateColorCodes('&', Main.cfg.getString("reloadconfig"));
        // Console and command-block senders skip every branch and only get false returned.
        if (s instanceof Player) {
            // chatsystem.chatsystem gates the info block and every subcommand. reloadconfig and
            // showperms each need a second node on top of it.
            if ((s.hasPermission("chatsystem.chatsystem"))) {
                if (args.length == 0) {
                    s.sendMessage(prefix + "\u00A77---------------------------------------");
                    s.sendMessage(prefix + "\u00A79\u00A7lChatSystem by plugindev");
                    s.sendMessage(prefix + "\u00A79Version: \u00A771.3");
                    s.sendMessage(prefix + "\u00A79Hilfe: \u00A77https://support.example/help");
                    s.sendMessage(prefix + "\u00A77---------------------------------------");
                    return true;
                }
                // Only args[0] is looked at, matched ignoring case, so /chatsystem RELOADCONFIG
                // extra still reloads.
                if (args.length >= 1) {
                    if (args[0].equalsIgnoreCase("reloadconfig")) {
                        if ((s.hasPermission("chatsystem.reloadconfig"))) {
                            // Replaces the shared Main.cfg, so later commands read the new values.
                            // prefix and reloadconfig were already read from the old config, so
                            // the confirmation sent next still uses the old texts.
                            Main.cfg = YamlConfiguration.loadConfiguration(Main.file);
                            s.sendMessage(prefix + reloadconfig);
                            return true;
                        } else {
                            // After this no-permission reply the call falls through to the final
                            // return false.
                            s.sendMessage(prefix + noperms);
                        }
                    } else if (args[0].equalsIgnoreCase("showperms")) {
                        // Without chatsystem.showperms nothing is sent, and the call ends at the
                        // final return false.
                        if ((s.hasPermission("chatsystem.showperms"))) {
                            s.sendMessage(prefix + "\u00A77---------------------------------------");
                            s.sendMessage(prefix + "\u00A79\u00A7lChatClear");
                            s.sendMessage(prefix + "\u00A79/cc - \u00A77chatsystem.chatclear.cc");
                            s.sendMessage(prefix + "\u00A79/cc [Spieler] \u00A77chatsystem.chatclear.cc.others");
                            s.sendMessage(prefix + "\u00A79ChatClear Ignore - \u00A77chatsystem.chatclear.ignore");

                            s.sendMessage(prefix + "\u00A77---------------------------------------");
                            s.sendMessage(prefix + "\u00A79\u00A7lGlobalmute");
                            s.sendMessage(prefix + "\u00A79/globalmute - \u00A77chatsystem.globalmute");
                            s.sendMessage(prefix + "\u00A79Globalmute Bypass - \u00A77chatsystem.globalmute.bypass");
                            s.sendMessage(prefix + "\u00A79Globalmute Bypass - \u00A77chatsystem.globalmute.bypass");

                            s.sendMessage(prefix + "\u00A77---------------------------------------");
                            s.sendMessage(prefix + "\u00A79\u00A7lBroadcast");
                            s.sendMessage(prefix + "\u00A79/broadcast - \u00A77chatsystem.rundruf");

                            s.sendMessage(prefix + "\u00A77---------------------------------------");
                            s.sendMessage(prefix + "\u00A79\u00A7lTeamSpeak/Discord/Forum");
                            s.sendMessage(prefix + "\u00A79/teamspeak - \u00A77chatsystem.teamspeak");
                            s.sendMessage(prefix + "\u00A79/discord - \u00A77chatsystem.discord");
                            s.sendMessage(prefix + "\u00A79/forum - \u00A77chatsystem.forum");
                            s.sendMessage(prefix + "\u00A79\u00A7lTeamSpeak/Discord/Forum");

                            s.sendMessage(prefix + "\u00A77---------------------------------------");
                            s.sendMessage(prefix + "\u00A79\u00A7lJoin/Quit Nachricht");
                            s.sendMessage(prefix + "\u00A79/joinmessage [on|off] - \u00A77chatsystem.joinmessage");
                            s.sendMessage(prefix + "\u00A79/quitmessage [on|off] - \u00A77chatsystem.quitmessage");

                            s.sendMessage(prefix + "\u00A77---------------------------------------");
                            s.sendMessage(prefix + "\u00A79\u00A7lReloadconfig");
                            s.sendMessage(prefix + "\u00A79Neuladen - \u00A77chatsystem.reloadconfig");

                            s.sendMessage(prefix + "\u00A77---------------------------------------");
                            return true;
                        }
                    } else {
                        // Any other first argument gets this usage hint.
                        s.sendMessage(prefix + "\u00A7cBitte benutze \u00A76/chatsystem [reloadconfig/showperms]");
                    }
                }
            } else {
                s.sendMessage(prefix + noperms);
            }
        }
        // The branches that did their work return true above. Returning false here makes Bukkit
        // also send the command's plugin.yml usage text, if one is set.
        return false;
    }
}
