package de.soltatix.Command;

import de.soltatix.FileSystem.FileManager;
import de.soltatix.FileSystem.FileManagerNachrichten;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerInfoCMD implements CommandExecutor {

	public boolean onCommand(CommandSender cms, Command cmd, String label, String[] args) {
        // Assumes a player sender, and there is no permission check, so any player may run it.
        Player p = (Player) cms;

		if (cmd.getName().equalsIgnoreCase("info")) {
			if (args.length == 0) {

				p.sendMessage(FileManagerNachrichten.getValue("Nachrichten.UserInfo").toString().replace("&", "§"));
				// Each line is a label followed by a value. Only the value has & converted to §,
				// so colour codes in the label stay as typed.
				p.sendMessage(
				    (String) FileManager.getValue("Einstellungen.TSNachricht") + FileManager.getValue("Einstellungen.TS")
				        .toString().replace("&", "§"));
				p.sendMessage(
				    (String) FileManager.getValue("Einstellungen.WebsiteNachricht") + FileManager.getValue(
				        "Einstellungen.Website").toString().replace("&", "§"));
				p.sendMessage(
				    (String) FileManager.getValue("Einstellungen.ForumNachricht") + FileManager.getValue(
				        "Einstellungen.Forum").toString().replace("&", "§"));
				p.sendMessage(
				    (String) FileManager.getValue("Einstellungen.DiscordNachricht") + FileManager.getValue(
				        "Einstellungen.Discord").toString().replace("&", "§"));

			}
		}
		// Always returns false, including after the info lines were sent.
		return false;
	}

}
