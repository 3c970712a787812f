/*
 * Bukkit plugin entry point: when enabled, it writes the default config, binds three commands to
 * their executors, loads plugins/ChatSystem/config.yml into public static fields and registers
 * three event listeners.
 */
package de.obvifen.chatsystem.main;

import de.obvifen.chatsystem.commands.ChatClearCommand;
import de.obvifen.chatsystem.commands.ChatSystemCommand;
import de.obvifen.chatsystem.commands.GlobalMuteCommand;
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
	
	
	/**
	 * Null until onEnable runs, and assigned again each time the plugin is enabled.
	 */
	public static File file;
	public static FileConfiguration cfg;
	
	public void onEnable() {
		saveDefaultConfig();
		
		getCommand("cc").setExecutor(new ChatClearCommand());
		getCommand("chatsystem").setExecutor(new ChatSystemCommand());
		getCommand("globalmute").setExecutor(new GlobalMuteCommand());
		//Config
		Main.file = new File("plugins/ChatSystem", "config.yml");
        // Runs after saveDefaultConfig; the path is resolved against the process working
        // directory.
        Main.cfg = YamlConfiguration.loadConfiguration(Main.file);
		//Listener
        final PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Join(),this);
		pm.registerEvents(new Quit(),this);
		pm.registerEvents(new GlobalMute(),this);
	}

}
