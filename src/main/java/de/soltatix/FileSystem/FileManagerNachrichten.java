/*
 * Manages nachrichten.yml, the player-facing message texts: help lines, the missing-permission
 * notice, the clear notice and the vanish on/off texts. loadFile writes eighteen defaults, each
 * only when its key is missing, so edited texts persist. getValue returns a stored text; callers
 * such as SystemInfo turn its & codes into § formatting codes before sending.
 */
package de.soltatix.FileSystem;

import de.soltatix.ServerSystem.Main;

public class FileManagerNachrichten {

    /**
     * Built during class initialisation, so Main.getPlugin() must already return the plugin.
     */
    private static FileWriter fileWriter = new FileWriter(Main.getPlugin().getDataFolder().getPath(), "nachrichten.yml");

    public static void loadFile() {
        // HelpUser through HelpUser7 are eight placeholder help lines.
        setValue("Nachrichten.HelpEnd", "&6UserHelp von: ");
        setValue("Nachrichten.HelpUserInfo", "&e########&6UserHelp&e########");
        setValue("Nachrichten.UserInfo", "&e########&6Info&e########");
        setValue("Nachrichten.HelpUser", "&aCommand 0");
        setValue("Nachrichten.HelpUser1", "&bCommand 1");
        setValue("Nachrichten.HelpUser2", "&cCommand 2");
        setValue("Nachrichten.HelpUser3", "&dCommand 3");
        setValue("Nachrichten.HelpUser4", "&eCommand 4");
        setValue("Nachrichten.HelpUser5", "&1Command 5");
        setValue("Nachrichten.HelpUser6", "&2Command 6");
        setValue("Nachrichten.HelpUser7", "&3Command 7");
        // SystemInfo appends this text to the config.yml prefix when a player lacks the
        // permission.
        setValue("Nachrichten.NoPerms", "&cLeider hast du dazu keine rechte!");
        setValue("Nachrichten.Clear", "&2Es wurden alle Items | Tiere | Monster geloescht!");
        // The vanish texts carry a \n inside the message so that the second sentence starts on a
        // new line.
        setValue("Nachrichten.VanishOn", "&6Vanisch ist &2Aktiviert \n&6Du bist nun für die Spieler unsichtbar");
        setValue("Nachrichten.VanishOff", "&6Vanisch ist &4Deaktiviert \n&6Du bist nun für die Spieler sichtbar");
        setValue("Nachrichten.VanishOtherOff", "&6Du hast den Vanish-Mode des anderen Spielers\n&6erfolgreich &4Deaktiviert");
        setValue("Nachrichten.VanishOtherOn", "&6Du hast den Vanish-Mode des anderen Spielers\n&6erfolgreich &2Aktiviert");





        setValue("Author", "Admin_Example Inhaber server.example");

    }

    private static void setValue(String valuePath, String value) {
        // Writes and saves only missing keys: a fresh file gets 18 writes, and a complete file
        // gets none.
        if (!fileWriter.valueExist(valuePath)) {
            fileWriter.setValue(valuePath, value);
            fileWriter.save();
        }
    }

    public static Object getValue(String valuePath) {
        return fileWriter.getObject(valuePath);
    }
}
