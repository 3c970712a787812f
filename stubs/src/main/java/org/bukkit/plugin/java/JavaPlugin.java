// Stand-in of the Bukkit API (no registry here serves it): the plug-in's base class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.command.Command;

public abstract class JavaPlugin {
	private File dataFolder;
	private Map<String, Command> commands;

	/** Called by the server before onEnable, with what plugin.yml gives. */
	public final void init(File dataFolder, Map<String, Command> commands) {
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public void onEnable() {
	}

	/** Writes the bundled config.yml into the data folder when none is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) {
			return;
		}
		dataFolder.mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** The command that plugin.yml declares under name, or null. */
	public Command getCommand(String name) {
		return commands.get(name);
	}
}
