/*
 * Manages config.yml, the general settings file. loadFile fills in fourteen defaults (world name,
 * join and quit texts, chat prefix, contact addresses and their lead-in texts), and getValue reads
 * any key back. A default is written only where the key is absent, so values an admin has edited
 * survive every reload.
 */
package de.soltatix.FileSystem;

import de.soltatix.ServerSystem.Main;

public class FileManager {
	/**
	 * Created when the class is first touched, so Main.getPlugin() must already return the plugin
	 * by then.
	 */
	private static FileWriter fileWriter = new FileWriter(Main.getPlugin().getDataFolder().getPath(), "config.yml");

	public static void loadFile() {
		setValue("Welt.world", "world");
		setValue("Welt.Join", "&6Willkommen &2%player% &6auf den Server");
		setValue("Welt.Quit", "&2%player% &6hat das Spiel verlassen!");
		setValue("Einstellungen.Prefix", "&7[&l&4ServerSystem&7] &4➤ ");
		setValue("Einstellungen.TS", "&6TS.MeinsServer.de");
		setValue("Einstellungen.Website", "&6MeinServer.de");
		setValue("Einstellungen.Forum", "&6Forum.MeinServer.de");
		setValue("Einstellungen.Server", "&6MC.MeinServer.de");
		setValue("Einstellungen.Discord", "&6Dein Discord einladungslink");
		// These four lead-in texts already use § codes rather than &, so they are formatted even
		// where no & replacement happens.
		setValue("Einstellungen.TSNachricht", "§2Unser TS erreichst du unter: ");
		setValue("Einstellungen.WebsiteNachricht", "§2Unsere Website erreichst du unter: ");
		setValue("Einstellungen.ForumNachricht", "§2Unser Forum erreichst du unter: ");
		setValue("Einstellungen.DiscordNachricht", "§2Unseren Discord erreichst du unter: ");
		setValue("Author", "Admin_Example Inhaber server.example");
	}

	private static void setValue(String valuePath, String value) {
		// On a fresh file, all fourteen calls write and save; on a complete file, none of them
		// does.
		if (!fileWriter.valueExist(valuePath)) {
			fileWriter.setValue(valuePath, value);
			fileWriter.save();
		}
	}

	public static Object getValue(String valuePath) {
		return fileWriter.getObject(valuePath);
	}

}
