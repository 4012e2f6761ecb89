/*
 * Sets game modes from a numeric code: 0 survival, 1 creative, 2 adventure, 3 spectator. With one
 * argument the sending player's own mode changes; with two, the second names an online target who
 * gets the mode, and both sides are told. Access needs the gm or all permission node, whose names
 * come from the permissions file. Every reply starts with the configured prefix, with & turned
 * into §.
 */
package de.soltatix.Command;

import de.soltatix.FileSystem.FileManager;
import de.soltatix.FileSystem.FileManagerNachrichten;
import de.soltatix.FileSystem.FileManagerPermissions;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GMChanger implements CommandExecutor {

	public boolean onCommand(CommandSender cms, Command cmd, String label, String[] args) {

		if (cms instanceof Player) {
			Player p = (Player) cms;
			// This check lets the executor act only for the gm command; any other command name
			// falls through with no reply.
			if (cmd.getName().equalsIgnoreCase("gm")) {
				if (p.hasPermission((String) FileManagerPermissions.getValue("Perms.gm"))
				    || p.hasPermission((String) FileManagerPermissions.getValue("Perms.all"))) {

					// Two or more arguments take the target branch; arguments past the second are
					// ignored.
					if (args.length >= 2) {
						// Bukkit.getPlayer looks up an online player by name, so an offline or
						// unknown name leads to the not-online reply plus the usage line.
						if (Bukkit.getPlayer(args[1]) != null) {
							Player p2 = Bukkit.getPlayer(args[1]);

							// A mode that is not a number is answered with the usage line. A number
							// outside 0 to 3 matches no case, so nothing changes and no message is sent.
							int mode;
							try {
								mode = Integer.parseInt(args[0]);
							} catch (NumberFormatException e) {
								p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
								    + "§2Nutze §6/gm <0,1,2,3> <Name>");
								return true;
							}
							// Example: with arguments 1 and a name, the target becomes creative
							// and is told so, and the sender is told the same. The name in the
							// sender's message is args[1] as typed, not the player's stored name.
							switch (mode) {
								case 0:
									p2.setGameMode(GameMode.SURVIVAL);
									p2.sendMessage(
									    FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
									        + "§6Du bist nun im Survival");
									p.sendMessage(
									    FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
									        + "§6Der Spieler §2" + args[1] + " §6ist nun in Survival");
									break;
								case 1:
									p2.setGameMode(GameMode.CREATIVE);
									p2.sendMessage(
									    FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
									        + "§6Du bist nun im Creativ");
									p.sendMessage(
									    FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
									        + "§6Der Spieler §2" + args[1] + " §6ist nun in Creativ");
									break;
								case 2:
									p2.setGameMode(GameMode.ADVENTURE);
									p2.sendMessage(
									    FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
									        + "§6Du bist nun im Adventure");
									p.sendMessage(
									    FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
									        + "§6Der Spieler §2" + args[1] + " §6ist nun in Adventure");
									break;
								case 3:
									p2.setGameMode(GameMode.SPECTATOR);
									p2.sendMessage(
									    FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
									        + "§6Du bist nun im Spectator");
									p.sendMessage(
									    FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
									        + "§6Der Spieler §2" + args[1] + " §6ist nun in Spectator");
									break;
							}

						} else {
							p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
							    + "§2Der gesuchte Spieler §6" + args[1] + " §2ist nicht online!");
							p.sendMessage(
							    FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
							        + "§2Nutze §6/gm <0,1,2,3> <Name>");
						}
					} else if (args.length == 1) {

						// One argument changes the sender's own mode; the same parse rules apply,
						// and the usage hint lacks the name part.
						int mode;
						try {
							mode = Integer.parseInt(args[0]);
						} catch (NumberFormatException e) {
							p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
							    + "§2Nutze §6/gm <0,1,2,3>");
							return true;
						}
						// Codes outside 0 to 3 change nothing and send nothing here as well.
						switch (mode) {
							case 0:
								p.setGameMode(GameMode.SURVIVAL);
								p.sendMessage(
								    FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
								        + "§6Du bist nun im Survival");
								break;
							case 1:
								p.setGameMode(GameMode.CREATIVE);
								p.sendMessage(
								    FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
								        + "§6Du bist nun im Creativ");
								break;
							case 2:
								p.setGameMode(GameMode.ADVENTURE);
								p.sendMessage(
								    FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
								        + "§6Du bist nun im Adventure");
								break;
							case 3:
								p.setGameMode(GameMode.SPECTATOR);
								p.sendMessage(
								    FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
								        + "§6Du bist nun im Spectator");
								break;
						}
					} else {
						// No arguments at all get only the usage hint.
						p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
						    + "§2Nutze §6/gm <0,1,2,3>");
					}
				} else {
					// The no-permission reply joins the prefix with the NoPerms text from the
					// messages file.
					p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
					    + FileManagerNachrichten.getValue("Nachrichten.NoPerms").toString().replace("&", "§"));
				}
			}
		}

		// Always true, so Bukkit never prints the command's usage from the plugin description.
		return true;

	}
}
