/*
 * Replaces each joining player's join message with the Welt.Join value from FileManager, with the
 * player's name in place of %player% and § in place of &.
 */
package de.soltatix.Listener;

import de.soltatix.FileSystem.FileManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {


    @EventHandler
    public void onJoin(PlayerJoinEvent e){
        Player p = e.getPlayer();
        String name = p.getName();

        // As in QuitListener, %player% is replaced before the & conversion.
        e.setJoinMessage(FileManager.getValue("Welt.Join").toString().replace("%player%", name).replace("&", "§"));
    }
}
