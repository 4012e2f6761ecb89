/*
 * Manages chatsystem.yml, which holds the rank tags and colours for chat. loadFile writes 45
 * defaults: four explanatory Info notes, twenty numbered Prefix entries, twenty matching Color
 * entries and an Author entry. Each key is written only if it is missing, so an admin's edits are
 * kept. getValue returns the stored object for other code to use.
 */
package de.soltatix.FileSystem;

import de.soltatix.ServerSystem.Main;

public class FileManagerChat {
    /**
     * Built during class initialisation, so the plugin must be available from Main.getPlugin()
     * before any method here is called.
     */
    private static FileWriter fileWriter = new FileWriter(Main.getPlugin().getDataFolder().getPath(), "chatsystem.yml");

    public static void loadFile() {
        // The Info entries are guidance for admins, stored in the file itself; nothing in this
        // class reads them.
        setValue("Info.1", "Bitte denn hoehsten Rang als erstes angeben und so weiter ");
        setValue("Info.2", "z.b. Owner, Admin, Mod, Dev, Sup, ....");
        setValue("Info.3", "Permissions ind der perms.yml einstellen ab Zeile 56");
        setValue("Info.4", "Bitte Default Rang immer in Prefix.20 schreiben.(Grund keine Permission)");

        // Per Info.1, the highest rank goes first. Per Info.4, Prefix.20 is the default rank,
        // which has no permission entry, and perms.yml indeed defines Prefix.Perms1 to
        // Prefix.Perms19 only.
        setValue("Prefix.1", "&8[&4Inahber&8] &6➤ ");
        setValue("Prefix.2", "&8[&ePremium&8] &6➤ ");
        setValue("Prefix.3", "&8[&6Legende&8] &6➤");
        setValue("Prefix.4", "&8[&aMod&8] &6➤ ");
        setValue("Prefix.5", "&8[&aDev&8] &6➤ ");
        setValue("Prefix.6", "&8[&aAdmin&8] &6➤ ");
        setValue("Prefix.7", "&8[&aInhaber&8] &6➤ ");
        setValue("Prefix.8", "&8[&aExampel&8] &6➤ ");
        setValue("Prefix.9", "&8[&aExampel&8] &6➤ ");
        setValue("Prefix.10", "&8[&aExampel&8] &6➤ ");
        setValue("Prefix.11", "&8[&aExampel&8] &6➤ ");
        setValue("Prefix.12", "&8[&aExampel&8] &6➤ ");
        setValue("Prefix.13", "&8[&aExampel&8] &6➤ ");
        setValue("Prefix.14", "&8[&aExampel&8] &6➤ ");
        setValue("Prefix.15", "&8[&aExampel&8] &6➤ ");
        setValue("Prefix.16", "&8[&aExampel&8] &6➤ ");
        setValue("Prefix.17", "&8[&aExampel&8] &6➤ ");
        setValue("Prefix.18", "&8[&aExampel&8] &6➤ ");
        setValue("Prefix.19", "&8[&aExampel&8] &6➤ ");
        setValue("Prefix.20", "&8[&aSpieler&8] &6➤ ");

        // Color.N pairs with Prefix.N by number. All twenty default to the same colour code.
        setValue("Color.1", "&2");
        setValue("Color.2", "&2");
        setValue("Color.3", "&2");
        setValue("Color.4", "&2");
        setValue("Color.5", "&2");
        setValue("Color.6", "&2");
        setValue("Color.7", "&2");
        setValue("Color.8", "&2");
        setValue("Color.9", "&2");
        setValue("Color.10", "&2");
        setValue("Color.11", "&2");
        setValue("Color.12", "&2");
        setValue("Color.13", "&2");
        setValue("Color.14", "&2");
        setValue("Color.15", "&2");
        setValue("Color.16", "&2");
        setValue("Color.17", "&2");
        setValue("Color.18", "&2");
        setValue("Color.19", "&2");
        setValue("Color.20", "&2");

        setValue("Author", "Admin_Example Inhaber server.example");
    }

    private static void setValue(String valuePath, String value) {
        // Only absent keys are written, with a save after each one. A fresh file gets 45 writes,
        // and a complete one gets none.
        if (!fileWriter.valueExist(valuePath)) {
            fileWriter.setValue(valuePath, value);
            fileWriter.save();
        }
    }

    /**
     * Returns the raw stored object; callers convert it themselves, for example with toString.
     */
    public static Object getValue(String valuePath) {
        return fileWriter.getObject(valuePath);
    }
}
