/*
 * Sets the time of the world named under Welt.world to tick 1000 when a player with the mittag or
 * all permission node runs tag with no arguments, then confirms with the configured prefix.
 * Non-player senders get nothing; a player without permission gets the NoPerms message.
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

public class TagCMD implements CommandExecutor {
	
	public boolean onCommand(CommandSender cms , Command cmd , String label , String[] args) {
		if (!(cms instanceof Player))
			return true;
		Player p = (Player) cms;
        if(cmd.getName().equalsIgnoreCase("tag")) {
            if(p.hasPermission((String) FileManagerPermissions.getValue("Perms.mittag"))
            	|| p.getPlayer().hasPermission((String) FileManagerPermissions.getValue("Perms.all"))) {
                // Extra arguments skip the change and send no reply.
                if (args.length == 0) {
        			// Only the world named in the main config changes, so other worlds keep their
        			// clocks.
        			Bukkit.getWorld((String) FileManager.getValue("Welt.world")).setTime(1000L);
                    p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§") + "§2Du hast die §6Mittag §2herbei geschworen.");
                }
            } else {
            	p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§") + FileManagerNachrichten.getValue("Nachrichten.NoPerms").toString().replace("&", "§"));
            }
        }
		return true;
	}

}
