// Stand-in server, not a game server: loads the plug-ins in plugins/ and plays players, commands and
// chat from lines of text. Every message that reaches a player prints as "[NAME] message", one that
// reaches the console as "[CONSOLE] message".
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private final Consumer<String> out;
	private final Sender console;
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	public StandInServer(Consumer<String> out) {
		this.out = out;
		this.console = new Sender("CONSOLE");
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(System.out::println);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.handle(line);
		}
	}

	/** Enables the plug-in whose plugin.yml the loader holds. */
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Command> declared = new HashMap<>();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			declared.put(name.toString(), new Command());
		}
		commands.putAll(declared);
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File("plugins", (String) description.get("name")), declared);
		plugin.onEnable();
	}

	/** Plays one line: join NAME [PERMISSION ...], quit NAME, [NAME] /COMMAND [ARG ...] or NAME TEXT ... */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].isEmpty()) {
				return;
			} else if (words[0].equals("join")) {
				Player player = new OnlinePlayer(words[1], Set.copyOf(Arrays.asList(words).subList(2, words.length)));
				players.put(words[1].toLowerCase(), player);
				PlayerJoinEvent event = new PlayerJoinEvent(player);
				pluginManager.callEvent(event);
				announce(event.getJoinMessage());
			} else if (words[0].equals("quit")) {
				PlayerQuitEvent event = new PlayerQuitEvent(online(words[1]));
				pluginManager.callEvent(event);
				players.remove(words[1].toLowerCase());
				announce(event.getQuitMessage());
			} else if (words[0].startsWith("/")) {
				command(console, words[0], Arrays.copyOfRange(words, 1, words.length));
			} else if (words.length > 1 && words[1].startsWith("/")) {
				command(online(words[0]), words[1], Arrays.copyOfRange(words, 2, words.length));
			} else {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(online(words[0]));
				pluginManager.callEvent(event);
				if (!event.isCancelled()) {
					toPlayers("<" + event.getPlayer().getName() + "> " + line.trim().substring(words[0].length()).trim());
				}
			}
		} catch (Exception e) {
			out.accept("[SERVER] " + line.trim() + " failed: " + e);
		}
	}

	private void command(CommandSender sender, String slashName, String[] args) {
		String label = slashName.substring(1);
		Command command = commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + slashName);
		} else {
			// The result of execute is dropped, so a false return prints nothing. Bukkit instead
			// sends the command's plugin.yml usage text when an executor returns false and a usage
			// is set. The tests' empty replies depend on this.
			command.execute(sender, label, args);
		}
	}

	private Player online(String name) {
		Player player = getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void toPlayers(String message) {
		players.values().forEach(player -> player.sendMessage(message));
	}

	/** A join or quit message goes to the players online unless it is empty. */
	private void announce(String message) {
		if (message != null && !message.isEmpty()) {
			toPlayers(message);
		}
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * Only an exact name, ignoring case, is found here. Bukkit's getPlayer also returns a player
	 * whose name starts with the given text, so a shortened name finds a player there but gives
	 * null here.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public void broadcastMessage(String message) {
		toPlayers(message);
		console.sendMessage(message);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** The console, which holds every permission. */
	private class Sender implements CommandSender {
		private final String name;

		Sender(String name) {
			this.name = name;
		}

		@Override
		public void sendMessage(String message) {
			out.accept("[" + name + "] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}

		@Override
		public String getName() {
			return name;
		}
	}

	/** An online player, who holds the permission nodes given at join. */
	private class OnlinePlayer extends Sender implements Player {
		private final Set<String> permissions;

		OnlinePlayer(String name, Set<String> permissions) {
			super(name);
			this.permissions = permissions;
		}

		@Override
		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}
	}
}
