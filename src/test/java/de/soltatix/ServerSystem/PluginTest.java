package de.soltatix.ServerSystem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;

/**
 * One stand-in server in target/test-server with the plug-in loaded from its plugin.yml and enabled,
 * shared by every test of the JVM, since the FileManagers keep their files in static fields.
 * Before the start an admin has set Einstellungen.Server in config.yml, and server.properties holds
 * a port, a MOTD and the online mode.
 */
abstract class PluginTest {
	static final String PREFIX = "§7[§l§4ServerSystem§7] §4➤ ";
	static final String NO_PERMS = PREFIX + "§cLeider hast du dazu keine rechte!";
	static final File FOLDER = new File("target/test-server");
	static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();
	static final Server SERVER;
	static final Main PLUGIN;

	static {
		try {
			if (FOLDER.exists()) {
				try (Stream<Path> files = Files.walk(FOLDER.toPath())) {
					files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
				}
			}
			Files.createDirectories(FOLDER.toPath().resolve("plugins/ServerSystem"));
			Files.writeString(FOLDER.toPath().resolve("plugins/ServerSystem/config.yml"),
			    "Einstellungen:\n  Server: '&6mc.example.org'\n");
			Files.writeString(FOLDER.toPath().resolve("server.properties"),
			    "server-port=25570\nmotd=Testserver\nonline-mode=false\n");
			SERVER = new Server(FOLDER, new PrintStream(OUTPUT, true, StandardCharsets.UTF_8));
			PLUGIN = (Main) SERVER.loadPlugin(PluginTest.class.getClassLoader());
			OUTPUT.reset();
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	static Player join(String name, String... nodes) {
		return SERVER.join(name, List.of(nodes));
	}

	static String output() {
		return OUTPUT.toString(StandardCharsets.UTF_8);
	}

	@AfterEach
	void everyoneQuits() {
		for (Player player : SERVER.getOnlinePlayers()) {
			SERVER.quit(player);
		}
		OUTPUT.reset();
	}
}
