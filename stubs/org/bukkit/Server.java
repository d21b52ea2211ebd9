// Stand-in for a Bukkit server and its console: loads the plug-in that plugin.yml names, then runs console lines
// (join NAME [x y z], quit NAME, op NAME, food NAME LEVEL, NAME /command, /command) until "stop".
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	final Map<String, Player> players = new LinkedHashMap<>();
	public final CommandSender console = new CommandSender("CONSOLE", true);
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Map<String, String>> commands;
	public final File dataFolder;
	public final JavaPlugin plugin;

	/** Loads the plug-in into the plugins folder and enables it. */
	public Server(File plugins) throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, String>>) description.get("commands");
		dataFolder = new File(plugins, (String) description.get("name"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server(new File(args.length > 0 ? args[0] : "plugins"));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");) {
			if (!line.isEmpty()) {
				server.run(line);
			}
		}
		server.plugin.onDisable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void run(String line) {
		String[] words = line.split(" +");
		if (line.startsWith("/")) {
			dispatch(console, line);
		} else if (words[0].equals("join")) {
			Player player = words.length == 5 ? new Player(words[1], Double.parseDouble(words[2]),
					Double.parseDouble(words[3]), Double.parseDouble(words[4])) : new Player(words[1], 0, 64, 0);
			players.put(words[1].toLowerCase(), player);
			announce(new PlayerJoinEvent(player, "§e" + words[1] + " joined the game"));
		} else if (words[0].equals("quit")) {
			quit(Bukkit.getPlayer(words[1]));
		} else if (words[0].equals("op")) {
			Bukkit.getPlayer(words[1]).op = true;
		} else if (words[0].equals("food")) {
			Player player = Bukkit.getPlayer(words[1]);
			// Bukkit's FoodLevelChangeEvent carries the entity and the new level; this one carries
			// neither, so handlers can only cancel it.
			FoodLevelChangeEvent event = new FoodLevelChangeEvent();
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				player.foodLevel = Integer.parseInt(words[2]);
			}
			System.out.println(player.getName() + " has food level " + player.foodLevel);
		} else {
			dispatch(Bukkit.getPlayer(words[0]), line.substring(words[0].length()).trim());
		}
	}

	public void quit(Player player) {
		players.remove(player.getName().toLowerCase());
		announce(new PlayerQuitEvent(player, "§e" + player.getName() + " left the game"));
	}

	private void announce(PlayerEvent event) {
		pluginManager.callEvent(event);
		if (event.getMessage() != null) {
			Bukkit.broadcastMessage(event.getMessage());
		}
	}

	/** Runs "/label args…" for the sender: the usage line when onCommand returns false. */
	private void dispatch(CommandSender sender, String typed) {
		String[] words = typed.substring(1).split(" +");
		// Bukkit also dispatches a command's plugin.yml aliases; only the command names are
		// matched here.
		for (String name : commands.keySet()) {
			if (name.equalsIgnoreCase(words[0])) {
				try {
					if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
						// Bukkit replaces <command> in the usage with the typed label and sends
						// each line; here the text goes out unchanged.
						sender.sendMessage(commands.get(name).get("usage"));
					}
				} catch (RuntimeException e) {
					e.printStackTrace();
					sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
				}
				return;
			}
		}
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
	}
}
