/*
 * Clears chat for everyone by sending each online player a run of blank lines, if the sending
 * player holds the cc or the all permission node, whose names are read from the permissions file.
 * Other senders get no reply.
 */
package de.soltatix.Command;

import de.soltatix.FileSystem.FileManager;
import de.soltatix.FileSystem.FileManagerNachrichten;
import de.soltatix.FileSystem.FileManagerPermissions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ChatClearCMD implements CommandExecutor {

	public boolean onCommand(CommandSender cms, Command cmd, String label, String[] args) {

		if (cms instanceof Player) {
			Player p = (Player) cms;
			if (p.hasPermission((String) FileManagerPermissions.getValue("Perms.cc"))
			    || p.hasPermission((String) FileManagerPermissions.getValue("Perms.all"))) {
				// Only the bare command clears; any argument gets the usage hint instead.
				if (args.length == 0) {
					for (Player on : Bukkit.getOnlinePlayers()) {
						// Bounds 0 to 200 inclusive send 201 blank lines to each player.
						for (int i = 0; i <= 200; i++) {
							on.sendMessage(" ");
						}
					}
				} else {
					p.sendMessage("§2Bitte verwende §4/cc");
				}
			} else {
				p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")
				    + FileManagerNachrichten.getValue("Nachrichten.NoPerms").toString().replace("&", "§"));
			}
		}

		return true;
	}
}
