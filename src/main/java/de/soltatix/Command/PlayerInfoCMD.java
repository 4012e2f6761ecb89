/*
 * Shows any player an info block: a heading from the UserInfo message, then four label and value
 * lines for TS, website, forum and Discord, each read from the main config. Only the info command
 * with no arguments produces output, and console senders get nothing.
 */
package de.soltatix.Command;

import de.soltatix.FileSystem.FileManager;
import de.soltatix.FileSystem.FileManagerNachrichten;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerInfoCMD implements CommandExecutor {

	public boolean onCommand(CommandSender cms, Command cmd, String label, String[] args) {
        // Non-player senders are ignored. There is no permission check, so any player may run it.
        if (!(cms instanceof Player))
            return true;
        Player p = (Player) cms;

		// Any other command name, or any argument, sends nothing.
		if (cmd.getName().equalsIgnoreCase("info")) {
			if (args.length == 0) {

				// The heading carries no prefix, unlike most replies in these commands.
				p.sendMessage(FileManagerNachrichten.getValue("Nachrichten.UserInfo").toString().replace("&", "§"));
				// Each line is a label followed by a value, both with & converted to §.
				p.sendMessage(
				    FileManager.getValue("Einstellungen.TSNachricht").toString().replace("&", "§") + FileManager.getValue("Einstellungen.TS")
				        .toString().replace("&", "§"));
				p.sendMessage(
				    FileManager.getValue("Einstellungen.WebsiteNachricht").toString().replace("&", "§") + FileManager.getValue(
				        "Einstellungen.Website").toString().replace("&", "§"));
				p.sendMessage(
				    FileManager.getValue("Einstellungen.ForumNachricht").toString().replace("&", "§") + FileManager.getValue(
				        "Einstellungen.Forum").toString().replace("&", "§"));
				p.sendMessage(
				    FileManager.getValue("Einstellungen.DiscordNachricht").toString().replace("&", "§") + FileManager.getValue(
				        "Einstellungen.Discord").toString().replace("&", "§"));

			}
		}
		// Returns true in every case, so Bukkit adds no usage text.
		return true;
	}

}
