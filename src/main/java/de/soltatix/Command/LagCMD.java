/*
 * Serves two commands from one executor. antilag removes each dropped item, animal and monster in
 * the world named under Welt.world. lag reports ticks per second from Lags.getTPS in a colour
 * chosen by value. Both need the lag or all permission node and act only with no arguments.
 */
package de.soltatix.Command;

import de.soltatix.FileSystem.FileManager;
import de.soltatix.FileSystem.FileManagerNachrichten;
import de.soltatix.FileSystem.FileManagerPermissions;
import de.soltatix.Utils.Lags;

import java.text.DecimalFormat;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;

public class LagCMD implements CommandExecutor {

	public boolean onCommand(CommandSender cms, Command cmd, String label, String[] args) {
		if (cms instanceof Player) {
			Player p = (Player) cms;
			// The command name selects the branch; both ifs are checked, but a command name
			// matches at most one.
			if (cmd.getName().equalsIgnoreCase("antilag")) {
				// The antilag permission nodes are read through FileManagerPermissions, as for lag.
				// Without permission this command gives no reply.
				if (p.hasPermission((String) FileManagerPermissions.getValue("Perms.lag"))
				    || p.hasPermission((String) FileManagerPermissions.getValue("Perms.all"))) {
					if (args.length == 0) {
						// Entities are read from the world whose name is stored under Welt.world,
						// so that name must match a loaded world.
						for (Entity entity : Bukkit
						    .getWorld((String) FileManager.getValue("Welt.world")).getEntities()) {
							// Players and any entity that is none of these three types stay in
							// place.
							if (entity instanceof Item) {
								entity.remove();
							} else if (entity instanceof Animals) {
								entity.remove();
							} else if (entity instanceof Monster) {
								entity.remove();
							}
						}
						// The confirmation uses the Clear text from the messages file and is sent
						// once, after the loop.
						p.sendMessage(
						    FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
						        + FileManagerNachrichten.getValue("Nachrichten.Clear").toString()
						            .replace("&", "§"));
					}

				}

			}

			if (cmd.getName().equalsIgnoreCase("lag")) {
				if (p.hasPermission((String) FileManagerPermissions.getValue("Perms.lag"))
				    || p.hasPermission((String) FileManagerPermissions.getValue("Perms.all"))) {
					if (args.length == 0) {
						// Example: a value of 19.5 fails the check above 20 but passes the one
						// above 19, so it is sent light green as 19.5.
						double TPS = Lags.getTPS();
						// The pattern "#.##" shows up to two fraction digits.
						DecimalFormat TpsFormat = new DecimalFormat("#.##");
						// Colours are dark green above 20, light green above 19, yellow above 14,
						// red above 9 and dark red at 9 or below.
						if (TPS > 20) {
							p.sendMessage("§2Deine TPS : " + TpsFormat.format(TPS));
							return true;
						} else if (TPS > 19) {
							p.sendMessage("§aDeine TPS : " + TpsFormat.format(TPS));
							return true;
						} else if (TPS > 14) {
							p.sendMessage("§eDeine TPS : " + TpsFormat.format(TPS));
							return true;
						} else if (TPS > 9) {
							p.sendMessage("§cDeine TPS : " + TpsFormat.format(TPS));
							return true;
						} else if (TPS <= 9) {
							p.sendMessage("§4Deine TPS : " + TpsFormat.format(TPS));
							return true;
						}
					}
				} else {
					p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
					    + FileManagerNachrichten.getValue("Nachrichten.NoPerms").toString().replace("&", "§"));
				}
			}
		}
		// Non-player senders and the unmatched paths end here with true, so no usage text appears.
		return true;
	}

}
