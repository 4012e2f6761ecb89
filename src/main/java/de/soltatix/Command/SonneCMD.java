/*
 * Clears the weather in the world named under Welt.world when a player with the sonne or all
 * permission node runs sonne with no arguments, then confirms with the configured prefix.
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

public class SonneCMD implements CommandExecutor {
	
	public boolean onCommand(CommandSender cms , Command cmd , String label , String[] args) {
		if (!(cms instanceof Player))
			return true;
		Player p = (Player) cms;
        if(cmd.getName().equalsIgnoreCase("sonne")) {
            if(p.hasPermission((String) FileManagerPermissions.getValue("Perms.sonne"))
	            || p.getPlayer().hasPermission((String) FileManagerPermissions.getValue("Perms.all"))) {
                // Extra arguments skip the change and send no reply.
                if (args.length == 0) {
        			// Both storm and thunder are switched off, so rain and thunderstorms both end.
        			// The world is looked up twice by the same configured name.
        			Bukkit.getWorld((String) FileManager.getValue("Welt.world")).setStorm(false);
        			Bukkit.getWorld((String) FileManager.getValue("Welt.world")).setThundering(false);
                	
                    p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§") + "§2Nun scheint die §6Sonne§2.");
                }
            } else {
            	p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§") + FileManagerNachrichten.getValue("Nachrichten.NoPerms").toString().replace("&", "§"));
            }
    	}
		return true;
	}

}
