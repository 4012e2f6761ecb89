/*
 * Toggles whether the sending player is hidden, tracking hidden players in the shared static
 * vanish list. Turning on hides the sender from each online player lacking the VanishSee or all
 * node. Turning off removes the sender from the list and shows them to every online player.
 * Players without the vanish or all node get no reply.
 */
package de.soltatix.Command;

import de.soltatix.FileSystem.FileManager;
import de.soltatix.FileSystem.FileManagerNachrichten;
import de.soltatix.FileSystem.FileManagerPermissions;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class VanishCMD implements CommandExecutor {

	/**
	 * Public and static, so one list is shared across instances and reachable from other classes.
	 */
	public static List<Player> vanish = new ArrayList<>();

	public boolean onCommand(CommandSender cms, Command cmd, String label, String[] args) {
		if (!(cms instanceof Player))
			return true;

		Player p = (Player) cms;

		if (!(p.hasPermission((String) FileManagerPermissions.getValue("Perms.vanish"))
		    || p.getPlayer().hasPermission((String) FileManagerPermissions.getValue("Perms.all"))))
			return true;

		if (args.length == 0) {
			// contains and remove compare by Player equality, so repeated calls by the same online
			// player alternate between the two branches.
			if (vanish.contains(p)) {
				vanish.remove(p);
				p.sendMessage(
				    FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
				        + FileManagerNachrichten.getValue("Nachrichten.VanishOff").toString().replace("&", "§"));

				for (Player all : Bukkit.getOnlinePlayers()) {
					all.showPlayer(p);
				}
			} else {
				vanish.add(p);
				p.sendMessage(
				    FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
				        + FileManagerNachrichten.getValue("Nachrichten.VanishOn").toString().replace("&", "§"));

				// Only players online at the moment of the toggle are affected by this loop.
				for (Player all : Bukkit.getOnlinePlayers()) {
					if (all.hasPermission((String) FileManagerPermissions.getValue("Perms.VanishSee"))
					    || all.getPlayer().hasPermission((String) FileManagerPermissions.getValue("Perms.all"))) {
						// darf versteckte Spieler weiterhin sehen
					} else {
						all.hidePlayer(p);
					}
				}
			}
		}
		return true;
	}
}
