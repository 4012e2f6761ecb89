/*
 * Intercepts commands before the server runs them and blocks a fixed set of labels
 * (bukkit-prefixed commands, the plugin list, ?, version, me, op, help and tell) for players who
 * lack the configured permissions. Each check is a separate if on the first word. A blocked
 * command is cancelled after the player gets the prefixed no-permission message from the message
 * configuration, except help, which prints a configured help page instead.
 */
package de.soltatix.Listener;

import de.soltatix.FileSystem.FileManager;
import de.soltatix.FileSystem.FileManagerNachrichten;
import de.soltatix.FileSystem.FileManagerPermissions;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandBlockListener implements Listener {

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e) {
        final Player p = e.getPlayer();
        // Drops the leading slash and splits on spaces, so "/pl list" gives the label "pl"; a bare
        // "/" yields a single empty label, which matches none of the checks.
        final String[] cmd = e.getMessage().substring(1).split(" ");
        // startsWith is case-sensitive and also matches any label beginning with bukkit, such as
        // bukkit:plugins, whereas the other checks compare whole labels and ignore case.
        if(cmd[0].startsWith("bukkit")){
            // The command passes only when the player holds both the command's own permission and
            // Perms.all; missing either one blocks it. Every check below uses the same pairing.
            if(!p.hasPermission((String) FileManagerPermissions.getValue("Perms.bukkit")) || !p.getPlayer().hasPermission((String) FileManagerPermissions.getValue("Perms.all"))){
                p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")+FileManagerNachrichten.getValue("Nachrichten.NoPerms").toString().replace("&", "§"));
                // Cancelling the preprocess event stops the server from dispatching the command at
                // all.
                e.setCancelled(true);
            }
        }
        // All three plugin-list aliases share one permission key, Perms.plugin.
        if(cmd[0].equalsIgnoreCase("plugin") || cmd[0].equalsIgnoreCase("pl") || cmd[0].equalsIgnoreCase("plugins")){
            if(!p.hasPermission((String) FileManagerPermissions.getValue("Perms.plugin")) || !p.getPlayer().hasPermission((String) FileManagerPermissions.getValue("Perms.all"))){
                p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")+FileManagerNachrichten.getValue("Nachrichten.NoPerms").toString().replace("&", "§"));
                e.setCancelled(true);
            }
        }
        if(cmd[0].equalsIgnoreCase("?")){
            if(!p.hasPermission((String) FileManagerPermissions.getValue("Perms.?")) || !p.getPlayer().hasPermission((String) FileManagerPermissions.getValue("Perms.all"))){
                p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")+FileManagerNachrichten.getValue("Nachrichten.NoPerms").toString().replace("&", "§"));
                e.setCancelled(true);
            }
        }
        // Both version aliases share the key Perms.version.
        if(cmd[0].equalsIgnoreCase("version") || cmd[0].equalsIgnoreCase("ver")){
            if(!p.hasPermission((String) FileManagerPermissions.getValue("Perms.version")) || !p.getPlayer().hasPermission((String) FileManagerPermissions.getValue("Perms.all"))){
                p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")+FileManagerNachrichten.getValue("Nachrichten.NoPerms").toString().replace("&", "§"));
                e.setCancelled(true);
            }
        }
        if(cmd[0].equalsIgnoreCase("me")){
            if(!p.hasPermission((String) FileManagerPermissions.getValue("Perms.me")) || !p.getPlayer().hasPermission((String) FileManagerPermissions.getValue("Perms.all"))){
                p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")+FileManagerNachrichten.getValue("Nachrichten.NoPerms").toString().replace("&", "§"));
                e.setCancelled(true);
            }}
        if(cmd[0].equalsIgnoreCase("op")){
            if(!p.hasPermission((String) FileManagerPermissions.getValue("Perms.op")) || !p.getPlayer().hasPermission((String) FileManagerPermissions.getValue("Perms.all"))){
                p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")+FileManagerNachrichten.getValue("Nachrichten.NoPerms").toString().replace("&", "§"));
                e.setCancelled(true);
            }
        }
        // A player denied help is not sent the no-permission line. Instead they get HelpUserInfo
        // sent before and after HelpUser and HelpUser1 to HelpUser7, then a prefixed HelpEnd line
        // followed by the configured server name.
        if(cmd[0].equalsIgnoreCase("help")){
            if(!p.hasPermission((String) FileManagerPermissions.getValue("Perms.help")) || !p.getPlayer().hasPermission((String) FileManagerPermissions.getValue("Perms.all"))){
                p.sendMessage(FileManagerNachrichten.getValue("Nachrichten.HelpUserInfo").toString().replace("&", "§"));
                p.sendMessage(FileManagerNachrichten.getValue("Nachrichten.HelpUser").toString().replace("&","§"));
                p.sendMessage(FileManagerNachrichten.getValue("Nachrichten.HelpUser1").toString().replace("&","§"));
                p.sendMessage(FileManagerNachrichten.getValue("Nachrichten.HelpUser2").toString().replace("&","§"));
                p.sendMessage(FileManagerNachrichten.getValue("Nachrichten.HelpUser3").toString().replace("&","§"));
                p.sendMessage(FileManagerNachrichten.getValue("Nachrichten.HelpUser4").toString().replace("&","§"));
                p.sendMessage(FileManagerNachrichten.getValue("Nachrichten.HelpUser5").toString().replace("&","§"));
                p.sendMessage(FileManagerNachrichten.getValue("Nachrichten.HelpUser6").toString().replace("&","§"));
                p.sendMessage(FileManagerNachrichten.getValue("Nachrichten.HelpUser7").toString().replace("&","§"));
                p.sendMessage(FileManagerNachrichten.getValue("Nachrichten.HelpUserInfo").toString().replace("&","§"));
                p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")+FileManagerNachrichten.getValue("Nachrichten.HelpEnd").toString().replace("&","§") + FileManager.getValue("Einstellungen.Server").toString().replace("&","§"));
                e.setCancelled(true);
            }
        }
        if(cmd[0].equalsIgnoreCase("tell")){
            if(!p.hasPermission((String) FileManagerPermissions.getValue("Perms.tell")) || !p.getPlayer().hasPermission((String) FileManagerPermissions.getValue("Perms.all"))){
                p.sendMessage(FileManager.getValue("Einstellungen.Prefix").toString().replace("&", "§")+FileManagerNachrichten.getValue("Nachrichten.NoPerms").toString().replace("&", "§"));
                e.setCancelled(true);
            }
        }
    }}
