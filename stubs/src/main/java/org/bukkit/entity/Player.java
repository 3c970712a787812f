// Stand-in of the Bukkit API (no registry here serves it).
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
}
