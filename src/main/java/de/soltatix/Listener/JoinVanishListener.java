/*
 * Keeps vanished players hidden from players who join later, and drops players from the vanish
 * collection in VanishCMD when they leave.
 */
package de.soltatix.Listener;

import de.soltatix.Command.VanishCMD;
import de.soltatix.FileSystem.FileManagerPermissions;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinVanishListener implements Listener {


    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        for(Player vanish: VanishCMD.vanish){
            // A joining player sees vanished players only when holding both Perms.VanishSee and
            // Perms.all; otherwise each player in the collection is hidden from them.
            if(!(e.getPlayer().hasPermission((String) FileManagerPermissions.getValue("Perms.VanishSee")) && e.getPlayer().hasPermission((String) FileManagerPermissions.getValue("Perms.all")))){
                e.getPlayer().hidePlayer(vanish);
            }
        }
    }

    @EventHandler
    public void onDisconnect(PlayerQuitEvent e){
        if(VanishCMD.vanish.contains(e.getPlayer())){
            // Removing the player on quit means the join check no longer treats them as vanished.
            VanishCMD.vanish.remove(e.getPlayer());
        }
    }




}
