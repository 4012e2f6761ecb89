/*
 * Checks what enabling leaves behind: YAML files under plugins/ServerSystem holding their default
 * values, an executor bound to each declared command, and a value set in config.yml before the
 * start kept as it was.
 */
package de.soltatix.ServerSystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import de.soltatix.FileSystem.FileManager;

import java.io.File;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

	/**
	 * Reads the file anew from disk, so each check sees what was saved rather than what
	 * FileManager holds in memory.
	 */
	static YamlConfiguration file(String name) {
		return YamlConfiguration.loadConfiguration(new File(FOLDER, "plugins/ServerSystem/" + name));
	}

	@Test
	void enablingWritesTheFourFilesAndBindsTheTwelveCommands() {
		assertEquals("world", file("config.yml").get("Welt.world"));
		assertEquals("system.*", file("perms.yml").get("Perms.all"));
		assertEquals("system.?", file("perms.yml").get("Perms.?"));
		assertEquals("&cLeider hast du dazu keine rechte!", file("nachrichten.yml").get("Nachrichten.NoPerms"));
		assertEquals("&8[&aSpieler&8] &6➤ ", file("chatsystem.yml").get("Prefix.20"));
		for (String command : List.of("gm", "serversystem", "lag", "antilag", "vanish", "morgen", "tag", "nacht",
		    "sonne", "regen", "cc", "info")) {
			assertNotNull(PLUGIN.getCommand(command).getExecutor(), command);
		}
	}

	@Test
	void aValueAnAdminChangedStaysWhenTheFilesAreReadAgain() {
		assertEquals("&6mc.example.org", FileManager.getValue("Einstellungen.Server"));
		assertEquals("&6mc.example.org", file("config.yml").get("Einstellungen.Server"));
		// The admin's Server value is kept, and the missing default Website is added beside it.
		assertEquals("&6MeinServer.de", file("config.yml").get("Einstellungen.Website"));
	}
}
