/*
 * Starts the chat plugin by writing the bundled default config, binding nine commands to their
 * executors, loading config.yml into static fields and registering the join, quit and mute
 * listeners. The join and quit listeners read Main.cfg, so it must be loaded before those events
 * fire.
 */
package de.obvifen.chatsystem.main;

import de.obvifen.chatsystem.commands.BroadCastCommand;
import de.obvifen.chatsystem.commands.ChatClearCommand;
import de.obvifen.chatsystem.commands.ChatSystemCommand;
import de.obvifen.chatsystem.commands.Discord;
import de.obvifen.chatsystem.commands.Forum;
import de.obvifen.chatsystem.commands.GlobalMuteCommand;
import de.obvifen.chatsystem.commands.JoinMessageCommand;
import de.obvifen.chatsystem.commands.QuitMessageCommand;
import de.obvifen.chatsystem.commands.TeamSpeak;
import de.obvifen.chatsystem.listener.GlobalMute;
import de.obvifen.chatsystem.listener.Join;
import de.obvifen.chatsystem.listener.Quit;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static File file;
	/**
	 * Shared configuration that the listeners read statically; it stays null until onEnable
	 * assigns it.
	 */
	public static FileConfiguration cfg;

	@Override
	public void onEnable() {

		saveDefaultConfig();

		// Each name must be declared in plugin.yml, or getCommand returns null and setExecutor
		// throws.
		this.getCommand("cc").setExecutor(new ChatClearCommand());
		this.getCommand("chatsystem").setExecutor(new ChatSystemCommand());
		this.getCommand("globalmute").setExecutor(new GlobalMuteCommand());
		this.getCommand("joinmessage").setExecutor(new JoinMessageCommand());
		this.getCommand("quitmessage").setExecutor(new QuitMessageCommand());
		this.getCommand("discord").setExecutor(new Discord());
		this.getCommand("teamspeak").setExecutor(new TeamSpeak());
		this.getCommand("forum").setExecutor(new Forum());
		this.getCommand("broadcast").setExecutor(new BroadCastCommand());
		
		// This fixed relative path must be the plugin's data folder, or the file saveDefaultConfig
		// wrote is not the one loaded here.
		file = new File("plugins/ChatSystem", "config.yml");
		cfg = YamlConfiguration.loadConfiguration(file);
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Join(), this);
		pm.registerEvents(new Quit(), this);
		pm.registerEvents(new GlobalMute(), this);

	}

}
