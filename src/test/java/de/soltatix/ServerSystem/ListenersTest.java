/*
 * Checks the plug-in's listeners by what players on the shared server see: the chat line built
 * from a rank prefix, the commands stopped before they run, the text shown for /help, and the
 * broadcast join and quit lines.
 */
package de.soltatix.ServerSystem;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** Chat ranks, command blocking, join and quit, as players type and come and go. */
class ListenersTest extends PluginTest {

	@Test
	void chatShowsTheFirstRankThePlayerHoldsElseTheDefaultRank() {
		Player anna = join("anna", "system.prefix.3");
		Player ben = join("ben", "system.prefix.5", "system.prefix.2");
		Player cleo = join("cleo");
		SERVER.chat(anna, "hallo");
		SERVER.chat(ben, "hi");
		// The % in cleo's message reaches the line unchanged, since the server formats the line
		// with the message as an argument, not as part of the format.
		SERVER.chat(cleo, "100% da");
		assertEquals(List.of("§8[§6Legende§8] §6➤anna§7 : §r§2hallo", "§8[§ePremium§8] §6➤ ben§7 : §r§2hi",
		    "§8[§aSpieler§8] §6➤ cleo§7 : §r§2100% da"), anna.getReceivedMessages());
		assertEquals(anna.getReceivedMessages(), cleo.getReceivedMessages());
	}

	@Test
	void blockedCommandsNeedTheirOwnNodeAndPermsAll() {
		// bob holds each command's own node but not system.*, while root holds both; bob is
		// refused all ten, and root's three pass the block and reach the dispatcher, which knows
		// no such commands.
		Player bob = join("bob", "system.plugin", "system.version", "system.bukkit");
		Player root = join("root", "system.plugin", "system.version", "system.bukkit", "system.*");
		List<String> blocked = List.of("/pl", "/plugins", "/plugin x", "/?", "/version", "/ver", "/me hi", "/op bob",
		    "/tell root hi", "/bukkit:plugins");
		for (String command : blocked) {
			SERVER.chat(bob, command);
		}
		SERVER.chat(root, "/plugins");
		SERVER.chat(root, "/ver");
		SERVER.chat(root, "/bukkit:plugins");
		assertEquals(Collections.nCopies(blocked.size(), NO_PERMS), bob.getReceivedMessages());
		assertEquals(Collections.nCopies(3, "Unknown command"), root.getReceivedMessages());
	}

	@Test
	void helpShowsTheHelpLinesAndTheServerInsteadOfTheCommand() {
		Player bob = join("bob");
		// The last line names the server from Einstellungen.Server, so the &6 that PluginTest
		// wrote into config.yml appears here as §6.
		SERVER.chat(bob, "/help");
		assertEquals(List.of("§e########§6UserHelp§e########", "§aCommand 0", "§bCommand 1", "§cCommand 2", "§dCommand 3",
		    "§eCommand 4", "§1Command 5", "§2Command 6", "§3Command 7", "§e########§6UserHelp§e########",
		    PREFIX + "§6UserHelp von: §6mc.example.org"), bob.getReceivedMessages());
	}

	@Test
	void joinAndQuitAreAnnouncedWithTheConfiguredMessages() {
		SERVER.quit(join("zoe"));
		assertEquals(List.of("[broadcast] §6Willkommen §2zoe §6auf den Server", "[broadcast] §2zoe §6hat das Spiel verlassen!"),
		    output().lines().toList());
	}
}
