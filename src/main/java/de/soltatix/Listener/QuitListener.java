/*
 * Replaces the server's quit announcement with a configured line that names the leaving player.
 */
package de.soltatix.Listener;

import de.soltatix.FileSystem.FileManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {


    @EventHandler
    public static void onDisconnect(PlayerQuitEvent e){
        Player p = e.getPlayer();
        String name = p.getName();

        // %player% is filled with the account name before & codes become § codes, so "&e%player%
        // left" gives "§eSteve left".
        e.setQuitMessage(FileManager.getValue("Welt.Quit").toString().replace("%player%", name).replace("&", "§"));
    }
}
