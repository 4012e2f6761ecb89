/*
 * Rewrites each chat message's format so it shows a rank prefix and message colour taken from the
 * chat configuration. The rank is picked by testing the sender against nineteen permission names
 * read from the permissions configuration, in order, with a twentieth entry as the default. The
 * prefix and colour strings have their & codes turned into § colour codes before they are joined
 * with the display name and the message.
 */
package de.soltatix.Listener;

import de.soltatix.FileSystem.FileManagerChat;
import de.soltatix.FileSystem.FileManagerPermissions;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Holds no state of its own, so each chat event looks up the configuration values again through
 * getValue.
 */
public class ChatListeners implements Listener {

    /**
     * Handles the asynchronous chat event, so it may run off the main server thread; it only reads
     * configuration and sets the format, and it never cancels the message.
     */
    @EventHandler
    public void onChat(AsyncPlayerChatEvent e){
        Player p = e.getPlayer();
        // The message is pasted straight into the format string instead of going through a
        // placeholder, and Bukkit later runs that string through String.format, so each % must be
        // doubled to print literally; for example "50% off" becomes "50%% off" and is shown as
        // "50% off".
        String msg = e.getMessage().replace("%", "%%");

        // The branches are tried from 1 to 19 and the first permission the player holds wins, so a
        // player holding both Prefix.Perms2 and Prefix.Perms5 gets rank 2. The cast expects the
        // permissions configuration to store each key as a string.
        if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms1"))){
            // Joins the prefix, the display name, a gray " : " separator, a § reset, the rank
            // colour and the message; for instance a Prefix.1 of "&4[Admin] " and a Color.1 of
            // "&c" give "§4[Admin] Name§7 : §r§c" followed by the message.
            e.setFormat(
                    FileManagerChat.getValue("Prefix.1").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.1").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms2"))){
            // Ranks 2 to 19 repeat the same layout with their own numbered keys, so adding a rank
            // means adding a matching permission, prefix and colour key.
            e.setFormat(
                    FileManagerChat.getValue("Prefix.2").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.2").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms3"))){
            e.setFormat(
                    FileManagerChat.getValue("Prefix.3").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.3").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms4"))){
            e.setFormat(
                    FileManagerChat.getValue("Prefix.4").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.4").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms5"))){
            e.setFormat(
                    FileManagerChat.getValue("Prefix.5").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.5").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms6"))){
            e.setFormat(
                    FileManagerChat.getValue("Prefix.6").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.6").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms7"))){
            e.setFormat(
                    FileManagerChat.getValue("Prefix.7").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.7").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms8"))){
            e.setFormat(
                    FileManagerChat.getValue("Prefix.8").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.8").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms9"))){
            e.setFormat(
                    FileManagerChat.getValue("Prefix.9").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.9").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms10"))){
            e.setFormat(
                    FileManagerChat.getValue("Prefix.10").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.10").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms11"))){
            e.setFormat(
                    FileManagerChat.getValue("Prefix.11").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.11").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms12"))){
            e.setFormat(
                    FileManagerChat.getValue("Prefix.12").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.12").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms13"))){
            e.setFormat(
                    FileManagerChat.getValue("Prefix.13").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.13").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms14"))){
            e.setFormat(
                    FileManagerChat.getValue("Prefix.14").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.14").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms15"))){
            e.setFormat(
                    FileManagerChat.getValue("Prefix.15").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.15").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms16"))){
            e.setFormat(
                    FileManagerChat.getValue("Prefix.16").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.16").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms17"))){
            e.setFormat(
                    FileManagerChat.getValue("Prefix.17").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.17").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms18"))){
            e.setFormat(
                    FileManagerChat.getValue("Prefix.18").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.18").toString().replace("&","§") + msg
            );
        }else if(p.hasPermission((String) FileManagerPermissions.getValue("Prefix.Perms19"))){
            e.setFormat(
                    FileManagerChat.getValue("Prefix.19").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.19").toString().replace("&","§") + msg
            );
        }
        else
        {
            // Reached when the player holds none of the nineteen permissions, so Prefix.20 and
            // Color.20 act as the default look and need no permission key.
            e.setFormat(
                    FileManagerChat.getValue("Prefix.20").toString().replace("&","§") + p.getDisplayName() +"§7 : §r" +                    FileManagerChat.getValue("Color.20").toString().replace("&","§") + msg
            );
        }
    }
}
