/*
 * Drives the plug-in end to end through StandInServer: each test enables it afresh, plays join,
 * quit, command and chat lines, and compares the printed lines. Output reads "[NAME] message", so
 * each expectation states who received what and in which order. Players receive lines in join
 * order because the server keeps them in a LinkedHashMap. The config file and the static toggles
 * outlive a single test, so enable resets both before each one.
 */
package de.obvifen.chatsystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvifen.chatsystem.listener.GlobalMute;
import de.obvifen.chatsystem.listener.Join;
import de.obvifen.chatsystem.listener.Quit;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInServer;

/** Enables the plug-in in the stand-in server, as it starts it, and plays lines to it. */
class ChatSystemTest {
	/**
	 * The translated prefix that every plug-in reply is expected to begin with.
	 */
	private static final String P = "§8[§9ChatSystem§8] ";
	/**
	 * load gives the plug-in plugins/<name from plugin.yml> as its data folder, so this path is
	 * where the enabled plug-in's config.yml lands.
	 */
	private static final Path CONFIG = Path.of("plugins/ChatSystem/config.yml");

	private final List<String> out = new ArrayList<>();
	private StandInServer server;

	@BeforeEach
	void enable() throws Exception {
		// saveDefaultConfig copies nothing while a file exists, so deleting it undoes the edit
		// that chatSystemShowsOverviewReloadsConfigAndShowsPerms makes.
		Files.deleteIfExists(CONFIG);
		// These statics live as long as the JVM, so a test that stops midway with a toggle off
		// would otherwise silence join, quit or chat in later tests.
		GlobalMute.chat = true;
		Join.Join = true;
		Quit.Quit = true;
		// The constructor calls Bukkit.setServer, so the server must exist before load runs
		// onEnable.
		server = new StandInServer(out::add);
		server.load(getClass().getClassLoader());
	}

	private List<String> type(String... lines) {
		out.clear();
		for (String line : lines) {
			server.handle(line);
		}
		// Returns a copy, because the next call clears out.
		return new ArrayList<>(out);
	}

	private static long count(List<String> lines, String line) {
		return Collections.frequency(lines, line);
	}

	@Test
	void enableWritesConfigAndEveryCommandReachesItsExecutor() throws Exception {
		assertTrue(Files.readString(CONFIG).contains("noperms:"));
		type("join Max");
		// Max holds no nodes, so each command answering with noperms shows it is declared in
		// plugin.yml and bound. An undeclared one answers "Unknown command", and one without an
		// executor prints a [SERVER] failure.
		for (String command : List.of("cc", "chatsystem", "globalmute", "joinmessage", "quitmessage", "discord", "teamspeak", "forum", "broadcast")) {
			assertEquals(List.of("[Max] " + P + "§cDazu hast du keine Rechte!"), type("Max /" + command), command);
		}
	}

	@Test
	void chatSystemShowsOverviewReloadsConfigAndShowsPerms() throws Exception {
		type("join Max chatsystem.chatsystem chatsystem.reloadconfig chatsystem.showperms");
		List<String> overview = type("Max /chatsystem");
		assertEquals(5, overview.size());
		assertEquals("[Max] " + P + "§9Version: §71.3", overview.get(2));

		Files.writeString(CONFIG, Files.readString(CONFIG).replace("Die Config wurde neu geladen!", "Neu geladen!"));
		// The first reply still shows the old text. The edited text appears only on the second
		// call.
		assertEquals(List.of("[Max] " + P + "§aDie Config wurde neu geladen!"), type("Max /chatsystem reloadconfig"));
		assertEquals(List.of("[Max] " + P + "§aNeu geladen!"), type("Max /chatsystem reloadconfig"));

		List<String> perms = type("Max /chatsystem showperms");
		// 27 counts every sendMessage in the showperms branch, including the repeated bypass line
		// and the repeated TeamSpeak/Discord/Forum heading.
		assertEquals(27, perms.size());
		assertTrue(perms.contains("[Max] " + P + "§9/broadcast - §7chatsystem.rundruf"));
	}

	@Test
	void chatClearClearsEveryoneButIgnoreHolders() {
		type("join Max chatsystem.chatclear.cc", "join Ann chatsystem.chatclear.ignore", "join Bob");
		List<String> lines = type("Max /cc");
		// Clearing shows up as 105 empty messages for each player without the ignore node, Max
		// himself included.
		assertEquals(105, count(lines, "[Bob] "));
		assertEquals(105, count(lines, "[Max] "));
		assertEquals(0, count(lines, "[Ann] "));
		assertTrue(lines.contains("[Ann] " + P + "§7Der Chat wurde von §6Max §7geleert!"));
		// Max is the sender here, so the console line can only come from broadcastMessage.
		assertTrue(lines.contains("[CONSOLE] " + P + "§7Der Chat wurde von §6Max §7geleert!"));

		lines = type("/cc");
		assertEquals(105, count(lines, "[Bob] "));
		assertTrue(lines.contains("[Bob] " + P + "§7Der Chat wurde von §6CONSOLE §7geleert!"));
	}

	@Test
	void chatClearOfOnePlayerClearsOnlyTheTarget() {
		type("join Max chatsystem.chatclear.cc.others", "join Bob");
		List<String> lines = type("Max /cc Bob");
		assertEquals(105, count(lines, "[Bob] "));
		// Max's screen is not cleared. Both notices follow directly after Bob's 105 empty lines.
		assertEquals(List.of("[Max] " + P + "§7Du hast den Chat von §6Bob §7geleert!", "[Bob] " + P + "§7Dein Chat wurde von §6Max §7geleert!"),
				lines.subList(105, lines.size()));
	}

	@Test
	void globalMuteCancelsChatExceptForBypassHolders() {
		type("join Max chatsystem.globalmute", "join Ann chatsystem.globalmute.bypass", "join Bob");
		List<String> muted = type("Max /globalmute");
		// Four lines: the notice reaches Max, Ann, Bob and the console.
		assertEquals(4, muted.size());
		assertTrue(muted.contains("[Bob] " + P + "§cDer Chat wurde von §6Max §cdeaktiviert!"));
		assertEquals(List.of("[Bob] " + P + "§cDer Chat ist deaktiviert!"), type("Bob hallo"));
		// Ann holds the bypass node, so her chat passes while the mute is on.
		assertEquals(List.of("[Max] <Ann> hallo", "[Ann] <Ann> hallo", "[Bob] <Ann> hallo"), type("Ann hallo"));

		assertTrue(type("Max /globalmute").contains("[CONSOLE] " + P + "§aDer Chat wurde von §6Max §aaktiviert!"));
		assertEquals(List.of("[Max] <Bob> hallo", "[Ann] <Bob> hallo", "[Bob] <Bob> hallo"), type("Bob hallo"));
	}

	@Test
	void joinMessageSwitchesOffAndOn() {
		type("join Max chatsystem.joinmessage");
		assertEquals(List.of("[Max] " + P + "§cDu hast die Join Nachricht deaktiviert!"), type("Max /joinmessage off"));
		// A disabled join message is set empty, and announce sends nothing for it.
		assertEquals(List.of(), type("join Bob"));
		type("Max /joinmessage on");
		// Ann is put into the player map before the join event fires, so she sees her own join
		// message.
		assertEquals(List.of("[Max] " + P + "§6Ann §7hat den Server betreten.", "[Bob] " + P + "§6Ann §7hat den Server betreten.",
				"[Ann] " + P + "§6Ann §7hat den Server betreten."), type("join Ann"));
	}

	@Test
	void quitMessageSwitchesOffAndOn() {
		type("join Max chatsystem.quitmessage", "join Bob", "join Ann");
		assertEquals(List.of("[Max] " + P + "§cDu hast die Quit Nachricht deaktiviert!"), type("Max /quitmessage off"));
		assertEquals(List.of(), type("quit Bob"));
		type("Max /quitmessage on");
		// Bob has already left, and Ann is removed before announce runs, so only Max gets this
		// line.
		assertEquals(List.of("[Max] " + P + "§6Ann §7hat den Server verlassen."), type("quit Ann"));
	}

	@Test
	void linksAreSent() {
		type("join Max chatsystem.discord chatsystem.teamspeak chatsystem.forum");
		assertEquals(List.of("[Max] " + P + "§7Unser Discord: §9https://discord.example/", "[Max] " + P + "§7Unser TeamSpeak: §9ts.example",
				"[Max] " + P + "§7Unser Forum: §9https://forum.example/"), type("Max /discord", "Max /teamspeak", "Max /forum"));
	}

	@Test
	void broadcastReachesEveryone() {
		type("join Max chatsystem.rundruf", "join Bob");
		String message = P + "Hallo §azusammen";
		assertEquals(List.of("[Max] " + message, "[Bob] " + message, "[CONSOLE] " + message), type("Max /broadcast Hallo &azusammen"));
	}

	@Test
	void missingRightsTargetsAndArgumentsAreAnswered() {
		type("join Max chatsystem.chatsystem chatsystem.chatclear.cc.others chatsystem.joinmessage chatsystem.quitmessage chatsystem.rundruf",
				"join Ann chatsystem.chatclear.ignore");
		// Without chatsystem.showperms the reply is empty.
		assertEquals(List.of(), type("Max /chatsystem showperms"));
		assertEquals(List.of("[Max] " + P + "§cDazu hast du keine Rechte!"), type("Max /chatsystem reloadconfig"));
		assertEquals(List.of("[Max] " + P + "§cBitte benutze §6/chatsystem [reloadconfig/showperms]"), type("Max /chatsystem foo"));
		// Ann holds chatsystem.chatclear.ignore, so her chat cannot be cleared by another player.
		assertEquals(List.of("[Max] " + P + "§cDer Chat dieses Spielers kann nicht geleert werden!"), type("Max /cc Ann"));
		assertEquals(List.of("[Max] " + P + "§cDer Spieler §6Nobody §cist nicht online!"), type("Max /cc Nobody"));
		assertEquals(List.of("[Max] " + P + "§cBitte benutze §6/joinmessage [on|off]"), type("Max /joinmessage foo"));
		// The usage hint also appears when there is a second argument, so exactly one argument is
		// accepted.
		assertEquals(List.of("[Max] " + P + "§cBitte benutze §6/quitmessage [on|off]"), type("Max /quitmessage on x"));
		assertEquals(List.of("[Max] " + P + "§cBitte benutze §6/discord"), type("Max /discord x"));
		// The console is refused in plain text, without the prefix.
		assertEquals(List.of("[CONSOLE] Du musst ein Spieler sein!"), type("/globalmute"));
		assertEquals(List.of("[Max] " + P + "§cBitte benutze §6/broadcast [Nachricht]"), type("Max /broadcast"));
	}
}
