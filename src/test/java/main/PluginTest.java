/*
 * Each test starts a fresh Server on an empty temporary plugins folder, which enables the plug-in
 * and saves System/config.yml, capturing standard error during that enable. Tests then drive it
 * with console lines: join adds players, and type runs a command as the console or a player and
 * returns what that sender received. Tests that need other config text rewrite the file and build
 * a second Server.
 */
package main;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.yaml.snakeyaml.Yaml;

/** Loads the plug-in through the server stand-in, as the console does, and types commands. */
class PluginTest {
	static final String SYSTEM = "§8[§6System§8] ";
	@TempDir
	File plugins;
	Server server;
	/**
	 * Collects standard error from the enable in start; the first test requires it to be empty.
	 */
	final ByteArrayOutputStream errors = new ByteArrayOutputStream();

	@BeforeEach
	void start() throws Exception {
		// Restored in finally, so a failing constructor does not leave later output redirected.
		PrintStream err = System.err;
		System.setErr(new PrintStream(errors));
		try {
			server = new Server(plugins);
		} finally {
			System.setErr(err);
		}
	}

	/**
	 * Needs the System folder that the first enable's save made; the new Server starts with no
	 * players.
	 */
	void restartWith(String configYml) throws Exception {
		Files.writeString(new File(plugins, "System/config.yml").toPath(), configYml);
		server = new Server(plugins);
	}

	Map<?, ?> savedMessages() throws Exception {
		Map<?, ?> saved = new Yaml().load(Files.readString(new File(plugins, "System/config.yml").toPath()));
		return (Map<?, ?>) saved.get("Message");
	}

	/**
	 * The name is the first word, even when coordinates follow; op is set only after the join
	 * event.
	 */
	Player join(String line, boolean op) {
		server.run("join " + line);
		Player player = Bukkit.getPlayer(line.split(" ")[0]);
		player.op = op;
		return player;
	}

	/**
	 * Clearing first keeps only this command's replies, and the list stays live, so later messages
	 * to the sender still land in it.
	 */
	List<String> type(CommandSender sender, String command) {
		sender.received.clear();
		server.run(sender == server.console ? command : sender.getName() + " " + command);
		return sender.received;
	}

	@Test
	void enableWritesDefaultsAndKeepsFileValues() throws Exception {
		assertEquals("", errors.toString());
		assertEquals(10, savedMessages().size());
		assertEquals(SYSTEM, savedMessages().get("Premiuml6"));
		// The file's ts value must win over the default while the save fills in the nine missing
		// keys, keeping the count at 10.
		restartWith("Message:\n  ts: ts.example.org\n");
		assertEquals(List.of("ts.example.org"), type(server.console, "/ts"));
		assertEquals("ts.example.org", savedMessages().get("ts"));
		assertEquals(10, savedMessages().size());
	}

	@Test
	void joinQuitAndHunger() {
		Player alice = join("Alice", false);
		join("Bob", false);
		assertEquals(List.of("§8[§3+§8] §3Bob"), alice.received.subList(1, 2));
		server.run("quit Bob");
		assertEquals("§8[§c-§8] §3Bob", alice.received.get(2));
		server.run("food Alice 5");
		// Food 5 leaves the starting level of 20, so the plug-in cancels the hunger event.
		assertEquals(20, alice.foodLevel);
	}

	@Test
	void kick() {
		Player alice = join("Alice", true);
		join("Bob", false);
		// The quit broadcast follows because kickPlayer goes through Server.quit.
		assertEquals(List.of(SYSTEM + "§3Du hast den Spieler gekickt", "§8[§c-§8] §3Bob"), type(alice, "/kick Bob"));
		assertNull(Bukkit.getPlayer("Bob"));
		assertEquals(List.of(SYSTEM + "§3Dieser Spieler ist nicht on"), type(alice, "/kick Bob"));
		assertEquals(List.of(SYSTEM + "§3Bitte benutze /kick [Spieler] "), type(alice, "/kick"));
		assertEquals(List.of(SYSTEM + "§3Dazu hast du keine rechte"), type(join("Bob", false), "/kick Alice"));
	}

	@Test
	void consoleCommands() {
		join("Bob", false);
		assertEquals(List.of("Unser Teamspeak IP ist: Istmiregal"), type(server.console, "/ts"));
		// Only the first reply is checked: the console also gets every broadcast, here Bob's quit.
		assertEquals(SYSTEM + "§3Du hast den Spieler gekickt", type(server.console, "/kick Bob").get(0));
		assertEquals(List.of("§4Du musst ein Spieler sein!"), type(server.console, "/invsee Bob"));
	}

	@Test
	void configTexts() throws Exception {
		String yml = "Message:\n";
		for (String key : List.of("ts", "yt", "premium+", "spenden", "Premiuml1", "Premiuml2", "Premiuml3", "Premiuml4", "Premiuml5", "Premiuml6")) {
			yml += "  " + key + ": " + key + "\n";
		}
		restartWith(yml);
		Player alice = join("Alice", false);
		assertEquals(List.of("ts"), type(alice, "/ts"));
		assertEquals(List.of("yt"), type(alice, "/yt"));
		// Server.dispatch matches names ignoring case, so the capitalised label still reaches the
		// plug-in.
		assertEquals(List.of("premium+"), type(alice, "/Premium+"));
		assertEquals(List.of("spenden"), type(alice, "/spenden"));
		String frame = SYSTEM + "§3~~~~~~§9Premium§3~~~~~~";
		assertEquals(List.of(frame, "Premiuml1", "Premiuml2", "Premiuml3", "Premiuml4", "Premiuml5", "Premiuml6", frame), type(alice, "/premium"));
	}

	@Test
	void fixedTexts() {
		Player alice = join("Alice", false);
		List<String> help = type(alice, "/Hilfe");
		assertEquals(9, help.size());
		assertEquals(SYSTEM + "§4Du kannst §6/spenden", help.get(7));
		assertEquals(List.of(SYSTEM + "§3Der Programmierer ist ExampleDev"), type(alice, "/Programmierer"));
		assertEquals(List.of(SYSTEM + "§3Ich bin ein GummiPenis !!!!"), type(alice, "/ficks"));
	}

	@ParameterizedTest
	@ValueSource(strings = {"teleport", "tp", "t"})
	void teleport(String label) {
		Player alice = join("Alice", true);
		Player bob = join("Bob 10 70 -5", false);
		String usage = "/" + label + " <Spieler>";
		assertEquals(List.of("§a" + SYSTEM + "Erfolgreich zu Bob teleportiert!"), type(alice, "/" + label + " Bob"));
		assertEquals(List.of(10.0, 70.0, -5.0), List.of(alice.x, alice.y, alice.z));
		// The usage line is added by dispatch when onCommand returns false.
		assertEquals(List.of("§c" + SYSTEM + "Der Spieler wurde nicht gefunden!", usage), type(alice, "/" + label + " Carl"));
		assertEquals(List.of("§c" + SYSTEM + "Du kannst nur ein Namen eingeben !", usage), type(alice, "/" + label));
		// A non-op gets only the usage line and is not moved.
		assertEquals(List.of(usage), type(bob, "/" + label + " Alice"));
		assertEquals(10.0, bob.x);
	}

	@Test
	void chatClear() {
		Player alice = join("Alice", true);
		Player bob = join("Bob", false);
		alice.received.clear();
		assertEquals(List.of(), type(bob, "/cc"));
		assertEquals(List.of(), alice.received);
		type(alice, "/cc");
		// Bob first gets 150 empty lines, then the ChatSkull lines, each after 8 spaces.
		assertEquals(Collections.nCopies(150, ""), bob.received.subList(0, 150));
		assertEquals(List.of("        §b>>================ChatClear================<<", "        ", "        ",
				"                §6Der Chat wurde von §aAlice§6gelerrt"), bob.received.subList(150, 154));
		assertEquals(158, alice.received.size());
	}

	@Test
	void invsee() {
		Player alice = join("Alice", true);
		Player bob = join("Bob", false);
		assertEquals(List.of(), type(alice, "/invsee Bob"));
		// Inventory.holder is the player whose getInventory built it, so Alice has Bob's inventory
		// open.
		assertSame(bob, alice.opened.holder);
		assertEquals("§6Alice §abeobachtet nun dein Inventar!", bob.received.get(1));
		assertEquals(List.of("§4Du kannst nicht dein eigenes Inventar angucken!", "/invsee <Spieler>"), type(alice, "/invsee Alice"));
		assertEquals(List.of("§4Der Spieler ist nicht Online!", "/invsee <Spieler>"), type(alice, "/invsee Carl"));
	}
}
