/*
 * Handles the serversystem command for players by checking a permission node read from perms.yml,
 * then sending a block of server details: address and port, online mode, MOTD and Bukkit version.
 * The chat prefix comes from config.yml and the denial text from nachrichten.yml, and their
 * &-codes are turned into § formatting codes before sending.
 */
package de.soltatix.Events;

import de.soltatix.FileSystem.FileManager;
import de.soltatix.FileSystem.FileManagerNachrichten;
import de.soltatix.FileSystem.FileManagerPermissions;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SystemInfo implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender cms, Command cmd, String label, String[] args) {
        // Non-player senders, such as the console, get no reply at all.
        if (cms instanceof Player){
            Player p = (Player)cms;
            if (cmd.getName().equalsIgnoreCase("serversystem")){
                // Either the specific system node or the catch-all node is enough. Both values are
                // cast to String, so those perms.yml keys must hold text.
                if (!p.hasPermission((String) FileManagerPermissions.getValue("Perms.system")) && !p.hasPermission((String) FileManagerPermissions.getValue("Perms.all"))) {
                    p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§") + FileManagerNachrichten.getValue("Nachrichten.NoPerms").toString().replace("&", "§"));
                }else{
                    // The info block is sent only when the command has no arguments. With any
                    // argument, nothing is sent.
                    if (args.length == 0){
                        p.sendMessage("§6#########§eSystem§6#########");
                        p.sendMessage("§2Deine Server Ip: §6 " + Bukkit.getIp() + "§6:" + Bukkit.getPort() + " §4Beta");
                        p.sendMessage("§2Der Server ist im  Mode: §6" + Bukkit.getServer().getOnlineMode() + "\n§6false §2= §4Offline\n§6true §2= Online");
                        p.sendMessage("§2Deine Server Motd: §6" + Bukkit.getMotd());
                        p.sendMessage("§2Deine Bukkit-Version: §6" + Bukkit.getBukkitVersion());
                        p.sendMessage("§6#########§eSystem§6#########");
                    }
                }
            }
        }
        // Returning true in every branch keeps Bukkit from printing the command's usage text.
        return true;
    }
}
