/*
 * Acts as the plugin's main class. On enable it makes sure config.yml exists, seeds default
 * message keys, writes them back, and only then registers the join, quit and food listeners. Every
 * chat command goes through onCommand, which compares the typed label case-insensitively against a
 * chain of if-blocks; a matched block usually returns, and a label no block claims falls through
 * to false. Several commands print text read from the config under Message.*, so the default keys
 * and the command branches must use identical key strings.
 */
package main;

import Listener.FeedListener;
import Listener.JoinListener;
import Listener.QuitListener;

import de.gervobis.main.ChatSkull;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class main_2 extends JavaPlugin {
	
	/**
	 * Obtained while the plugin object is constructed; onEnable adds its defaults to this same
	 * object before saving.
	 */
	public final FileConfiguration config = this.getConfig();
	
public void onEnable(){
System.out.println("§8[§6System§8] Das Plugin wurde Aktiviert!");
// Creates the data folder and an empty config.yml if either is missing; a failed file creation is
// only printed, and enabling continues.
File file = new File(getDataFolder(), "config.yml");
getDataFolder().mkdirs();
if (!file.exists()) {
    try {
        file.createNewFile();
    } catch (Exception e) {
        e.printStackTrace();
    }
}
	
	
	 // addDefault only registers fallbacks, so a value already present in config.yml wins when a
	 // key is read.
	 config.addDefault("Message.ts", "Unser Teamspeak IP ist: Istmiregal");
	 config.addDefault("Message.yt", "Du brauchst So viele abos: ");
	 config.addDefault("Message.premium+", "Du brauchst So viele abos: ");
	 config.addDefault("Message.spenden", "Spenden per ts mach /ts ");
	 config.addDefault("Message.Premiuml1", "§8[§6System§8] ");
	 config.addDefault("Message.Premiuml2", "§8[§6System§8] ");
	 config.addDefault("Message.Premiuml3", "§8[§6System§8] ");
	 config.addDefault("Message.Premiuml4", "§8[§6System§8] ");
	 config.addDefault("Message.Premiuml5", "§8[§6System§8] ");
	 config.addDefault("Message.Premiuml6", "§8[§6System§8] ");
	 // copyDefaults makes saveConfig write each default the file lacks, so a fresh install ends up
	 // with all ten Message keys in config.yml.
	 config.options().copyDefaults(true);
	 saveConfig();


	// Listeners are registered last, after the configuration has been saved.
	register();
	  }

	public void onDisable(){
System.out.println("§8[§6System§8] Das Plugin wurde Deaktiviert!");
	  }
	  
	public void register(){
		getServer().getPluginManager().registerEvents(new JoinListener(), this);
		getServer().getPluginManager().registerEvents(new QuitListener(), this);
		getServer().getPluginManager().registerEvents(new FeedListener(), this);
	}
	
	
	
	/**
	 * Dispatches on label, the alias the sender actually typed, not on cmd.getName(); returning
	 * false makes Bukkit print the command's usage text, while true suppresses it.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Kick needs the server.kick permission and one or two arguments; the first names the
		// target, and the kick text is fixed.
		if (label.equalsIgnoreCase("kick")) {
			if (sender.hasPermission("server.kick")) {
				if (args.length >= 1 && args.length<=2) {
					Player target = Bukkit.getPlayer(args[0]);
					 
			        // Bukkit.getPlayer returns null when no online player matches the name.
			        if(target!= null) {
			            String message = "";
			         
			            int arg = 1;
			     
			            while(args.length < arg) {
			                message += "";
			                arg++;
			            }
			            sender.sendMessage("§8[§6System§8] §3Du hast den Spieler gekickt");
			            target.kickPlayer("§8[§6System§8] §3Du wurdest gekickt");
			 
			       
			        }
			        else {
			            sender.sendMessage("§8[§6System§8] §3Dieser Spieler ist nicht on");
			        }
				}
			else {
				sender.sendMessage("§8[§6System§8] §3Bitte benutze /kick [Spieler] ");
			}
				}
			else {
				sender.sendMessage("§8[§6System§8] §3Dazu hast du keine rechte");
			}
			// Every kick path returns true, including denied permission, so no usage text follows
			// the custom messages.
			return true;
	
		}
		if(label.equalsIgnoreCase("ts")) {
			sender.sendMessage(getConfig().getString("Message.ts"));
			return true;
		}
		        if (label.equalsIgnoreCase("Programmierer")) {
		            sender.sendMessage("§8[§6System§8] §3Der Programmierer ist ExampleDev");
		            return true;
		        }
		        
		        // Prints a fixed help list between two header lines; the list is not generated
		        // from the branches below.
		        if (label.equalsIgnoreCase("Hilfe")) {
		            sender.sendMessage("§8[§6System§8] §3~~~~~~§9Hilfe§3~~~~~~");
		            sender.sendMessage("§8[§6System§8] §4Du kannst §6/ts");
		            sender.sendMessage("§8[§6System§8] §4Du kannst §6/programmierer");
		            sender.sendMessage("§8[§6System§8] §4Du kannst §6/msg");
		            sender.sendMessage("§8[§6System§8] §4Du kannst §6/Premium+");
		            sender.sendMessage("§8[§6System§8] §4Du kannst §6/yt");
		            sender.sendMessage("§8[§6System§8] §4Du kannst §6/Premium");
		            sender.sendMessage("§8[§6System§8] §4Du kannst §6/spenden");
		             sender.sendMessage("§8[§6System§8] §3~~~~~~§9Hilfe§3~~~~~~");
		            return true;
		        }
		        if (label.equalsIgnoreCase("yt")) {
		        	sender.sendMessage(getConfig().getString("Message.yt"));
		        	return true;
		        }
		        // The check includes the plus sign, so /premium+ and /premium reach different
		        // branches.
		        if (label.equalsIgnoreCase("Premium+")) {
		        	sender.sendMessage(getConfig().getString("Message.premium+"));
		        	return true;
		        }
		        if (label.equalsIgnoreCase("spenden")) {
		        	sender.sendMessage(getConfig().getString("Message.spenden"));
		        	return true;
		        }
		        if (label.equalsIgnoreCase("ficks")) {
		            sender.sendMessage("§8[§6System§8] §3Ich bin ein GummiPenis !!!!");
		            return true;
		        }
		        // Prints the six Premiuml keys in order between two header lines; each defaults to
		        // the bare System prefix until edited in config.yml.
		        if (label.equalsIgnoreCase("premium")) {
		            sender.sendMessage("§8[§6System§8] §3~~~~~~§9Premium§3~~~~~~");
		           sender.sendMessage(getConfig().getString("Message.Premiuml1"));
		           sender.sendMessage(getConfig().getString("Message.Premiuml2"));
		           sender.sendMessage(getConfig().getString("Message.Premiuml3"));
		           sender.sendMessage(getConfig().getString("Message.Premiuml4"));
		           sender.sendMessage(getConfig().getString("Message.Premiuml5"));
		           sender.sendMessage(getConfig().getString("Message.Premiuml6"));
		            sender.sendMessage("§8[§6System§8] §3~~~~~~§9Premium§3~~~~~~");
		            return true;
		        }  
		        // Teleport blocks only run for player senders; a console sender, a different label
		        // or a missing System.tp permission skips the block, and dispatch continues below.
		        if (sender instanceof Player) 

				{

					Player player = (Player) sender;

					

					if(label.equalsIgnoreCase("teleport") && sender.hasPermission("System.tp"))

					{

						// Exactly one argument is required; any other count sends the error and
						// returns false, so Bukkit adds the usage text.
						if(args.length == 1)

						{

							String Name = args[0];

							if(Bukkit.getPlayer(Name) != null)

							{

								Player target = Bukkit.getPlayer(Name);

								player.teleport(target);

								player.sendMessage(ChatColor.GREEN + "§8[§6System§8] Erfolgreich zu " + target.getDisplayName() + " teleportiert!");

								return true;

							} 

							else 

							{

								// No return here: for /teleport Ghost the label matches none of
								// the later blocks, so execution reaches the final return false
								// and usage is shown after this message.
								player.sendMessage(ChatColor.RED + "§8[§6System§8] Der Spieler wurde nicht gefunden!");

							}

						} 

						else 

						{

							player.sendMessage(ChatColor.RED + "§8[§6System§8] Du kannst nur ein Namen eingeben !");

							return false;

						}

					}

				}  
		        // Same logic as the teleport block, reached through the tp label.
		        if (sender instanceof Player) 

				{

					Player player = (Player) sender;

					

					if(label.equalsIgnoreCase("tp") && sender.hasPermission("System.tp"))

					{

						if(args.length == 1)

						{

							String Name = args[0];

							if(Bukkit.getPlayer(Name) != null)

							{

								Player target = Bukkit.getPlayer(Name);

								player.teleport(target);

								player.sendMessage(ChatColor.GREEN + "§8[§6System§8] Erfolgreich zu " + target.getDisplayName() + " teleportiert!");

								return true;

							} 

							else 

							{

								player.sendMessage(ChatColor.RED + "§8[§6System§8] Der Spieler wurde nicht gefunden!");

							}

						} 

						else 

						{

							player.sendMessage(ChatColor.RED + "§8[§6System§8] Du kannst nur ein Namen eingeben !");

							return false;

						}

					}

				}  
		        
		        // Identical again for the t label, so a change to one teleport block has to be
		        // repeated in all three.
		        if (sender instanceof Player) 

				{

					Player player = (Player) sender;

					

					if(label.equalsIgnoreCase("t") && sender.hasPermission("System.tp"))

					{

						if(args.length == 1)

						{

							String Name = args[0];

							if(Bukkit.getPlayer(Name) != null)

							{

								Player target = Bukkit.getPlayer(Name);

								player.teleport(target);

								player.sendMessage(ChatColor.GREEN + "§8[§6System§8] Erfolgreich zu " + target.getDisplayName() + " teleportiert!");

								return true;

							} 

							else 

							{

								player.sendMessage(ChatColor.RED + "§8[§6System§8] Der Spieler wurde nicht gefunden!");

							}

						} 

						else 

						{

							player.sendMessage(ChatColor.RED + "§8[§6System§8] Du kannst nur ein Namen eingeben !");

							return false;

						}

					}

				}  
		        
		        // cc requires System.CC, a player sender and no arguments; any failed condition
		        // returns true with no message.
		        if (label.equalsIgnoreCase("cc")){

					if(sender.hasPermission("System.CC") && sender instanceof Player){

		        if (args.length == 0) {

		            Player player = (Player) sender;
		            // Push the previous chat out of view with blank lines
		            for (int i = 0; i < 150; i++) {
		                Bukkit.broadcastMessage("");
		            }
		            // Eight slots: indexes 1, 2, 5 and 6 stay empty and act as blank spacer rows
		            // around the two text lines.
		            String[] lines = {"","","","","","","",""};
		            lines[0] = "§b>>================ChatClear================<<";
		            lines[3] = "        §6Der Chat wurde von §a"+player.getName()+"§6gelerrt";
		            lines[4] = "       §4Bitte kein §7Spam,§5Werbung§4 oder ähnliches!";
		            lines[7] = "§b>>================ChatClear================<<";
		            // The clearing player and the finished lines are handed to ChatSkull.sendAll.
		            ChatSkull.sendAll(player,lines);
		            return true;
		        }
					}
					return true;
				}
		        
		        // invsee checks permission, then exactly one argument, then a player sender,
		        // giving each failure its own message.
		        if (label.equalsIgnoreCase("invsee")){	
		        	if(sender.hasPermission("System.Invsee")){
		        	if(args.length == 1){
		        	if(sender instanceof Player){
		        	String name = args[0];
		        	
		        	// An offline name returns false, so Bukkit's usage text follows this message.
		        	if(Bukkit.getPlayer(name) == null){
		        	sender.sendMessage("§4Der Spieler ist nicht Online!");
		        	return false;
		        }
		        	Player target = Bukkit.getPlayer(name);
		        	Player player = (Player) sender;
		        	// Looking at one's own inventory is refused, again returning false.
		        	if(player == target){
		        	player.sendMessage("§4Du kannst nicht dein eigenes Inventar angucken!");
		        	return false;
		        }
		        	// Opens the target's player inventory in the viewer's window, then tells the
		        	// target they are being watched.
		        	player.openInventory(target.getInventory());
		        	target.sendMessage("§6"+player.getName()+" §abeobachtet nun dein Inventar!");
		        	return true;
		        }
		        	// Reached by a console sender with one argument, which then falls through to
		        	// return true.
		        	sender.sendMessage("§4Du musst ein Spieler sein!");
		        }
		        	else{
		        	sender.sendMessage("§4/invsee (Player)");
		        }
		        }
		        	else{
		        	sender.sendMessage("§4Du hast keine Permissions!");
		        }
		        	return true;
		        }
		        
		        
	// Labels no branch matched, plus teleport attempts naming an offline player, end here with
	// false.
	return false;
	}}
