/*
 * Has players on the shared server type each command of the plug-in, then checks the game state
 * left behind and the exact lines every player received. Players join with just the permission
 * nodes a case needs, so one command can be seen both allowed and refused. After each test
 * PluginTest makes everyone quit and clears the output, so message lists start empty. The world's
 * time, weather and entities and VanishCMD's static list carry over, which is why some tests
 * remove what they add or end out of vanish.
 */
package de.soltatix.ServerSystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.soltatix.Command.VanishCMD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** Each command as a player types it, bound as Main binds it, with the perms.yml default nodes. */
class CommandsTest extends PluginTest {
	/**
	 * Resolved when the class loads; this works because PluginTest's static block runs first as
	 * the superclass initializer and has already built the server and its world.
	 */
	static final World WORLD = Bukkit.getWorld("world");

	@Test
	void gmSetsTheSendersOwnModeAndAnotherOnlinePlayers() {
		Player alice = join("alice", "system.gm");
		Player bob = join("bob");
		// 1 applies to the sender and 3 with a name applies to that online player, giving creative
		// and spectator; each target is told its new mode, and the sender also hears about bob.
		SERVER.chat(alice, "/gm 1");
		SERVER.chat(alice, "/gm 3 bob");
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		assertEquals(GameMode.SPECTATOR, bob.getGameMode());
		assertEquals(List.of(PREFIX + "§6Du bist nun im Creativ", PREFIX + "§6Der Spieler §2bob §6ist nun in Spectator"),
		    alice.getReceivedMessages());
		assertEquals(List.of(PREFIX + "§6Du bist nun im Spectator"), bob.getReceivedMessages());
	}

	@Test
	void gmAnswersAnOfflineNameNoModeOrAWordWithTheUsage() {
		Player alice = join("alice", "system.*");
		// These four commands give five replies, the not-online line and then the long and short
		// usage forms twice, and none of them changes alice's mode.
		SERVER.chat(alice, "/gm 1 nobody");
		SERVER.chat(alice, "/gm");
		SERVER.chat(alice, "/gm kreativ alice");
		SERVER.chat(alice, "/gm kreativ");
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertEquals(List.of(PREFIX + "§2Der gesuchte Spieler §6nobody §2ist nicht online!",
		    PREFIX + "§2Nutze §6/gm <0,1,2,3> <Name>", PREFIX + "§2Nutze §6/gm <0,1,2,3>",
		    PREFIX + "§2Nutze §6/gm <0,1,2,3> <Name>", PREFIX + "§2Nutze §6/gm <0,1,2,3>"), alice.getReceivedMessages());
	}

	@Test
	void serversystemShowsTheServersProperties() {
		Player alice = join("alice", "system.system.info");
		SERVER.chat(alice, "/serversystem");
		// No server-ip is set in server.properties, so the address is empty and leaves a blank
		// between the two §6 codes; port 25570, the MOTD and online mode false come from the file
		// PluginTest writes.
		assertEquals(List.of("§6#########§eSystem§6#########", "§2Deine Server Ip: §6 §6:25570 §4Beta",
		    "§2Der Server ist im  Mode: §6false\n§6false §2= §4Offline\n§6true §2= Online",
		    "§2Deine Server Motd: §6Testserver", "§2Deine Bukkit-Version: §6" + Bukkit.getBukkitVersion(),
		    "§6#########§eSystem§6#########"), alice.getReceivedMessages());
	}

	@Test
	void lagMeasuresTheServersTicks() {
		Player alice = join("alice", "system.lag");
		// Lags first runs after 100 ticks; these ticks follow without a pause, far above 20 a second.
		for (int i = 0; i < 110; i++) {
			SERVER.tick();
		}
		SERVER.chat(alice, "/lag");
		// Only the start of the line is checked, because the figure depends on how fast the loop
		// ran.
		assertTrue(alice.getReceivedMessages().get(0).startsWith("§2Deine TPS : "), alice.getReceivedMessages().get(0));
	}

	@Test
	void antilagRemovesItemsAnimalsAndMonstersAndKeepsTheRest() {
		Player alice = join("alice", "system.lag");
		// A plain Entity is none of the three kinds antilag removes, so it is the only one that
		// must remain.
		Entity other = new Entity(WORLD);
		for (Entity entity : List.of(new Item(WORLD), new Animals(WORLD), new Monster(WORLD), other)) {
			WORLD.addEntity(entity);
		}
		SERVER.chat(alice, "/antilag");
		assertEquals(List.of(other), WORLD.getEntities());
		assertEquals(List.of(PREFIX + "§2Es wurden alle Items | Tiere | Monster geloescht!"), alice.getReceivedMessages());
		other.remove();
	}

	@Test
	void vanishHidesTheSenderFromPlayersWhoMayNotSeeAndShowsThemAgain() {
		Player alice = join("alice", "system.vanish");
		Player bob = join("bob");
		Player carol = join("carol", "system.vanish.see");
		SERVER.chat(alice, "/vanish");
		// A player who joins later must hold both VanishSee and Perms.all to see her.
		Player dave = join("dave", "system.vanish.see");
		Player erin = join("erin", "system.vanish.see", "system.*");
		assertFalse(bob.canSee(alice));
		assertTrue(carol.canSee(alice));
		assertFalse(dave.canSee(alice));
		assertTrue(erin.canSee(alice));
		SERVER.chat(alice, "/vanish");
		assertTrue(bob.canSee(alice));
		assertTrue(dave.canSee(alice));
		assertEquals(List.of(PREFIX + "§6Vanisch ist §2Aktiviert \n§6Du bist nun für die Spieler unsichtbar",
		    PREFIX + "§6Vanisch ist §4Deaktiviert \n§6Du bist nun für die Spieler sichtbar"), alice.getReceivedMessages());
		// Vanish is turned on a third time so that quitting while hidden is shown to drop alice
		// from VanishCMD.vanish, which outlives the players in it.
		SERVER.chat(alice, "/vanish");
		SERVER.quit(alice);
		assertFalse(VanishCMD.vanish.contains(alice));
	}

	@Test
	void morgenTagAndNachtSetTheTimeOfTheWorld() {
		Player alice = join("alice", "system.time");
		SERVER.chat(alice, "/nacht");
		assertEquals(14000, WORLD.getTime());
		SERVER.chat(alice, "/tag");
		assertEquals(1000, WORLD.getTime());
		SERVER.chat(alice, "/morgen");
		assertEquals(0, WORLD.getTime());
		assertEquals(List.of(PREFIX + "§2Du hast die §6Nacht §2herbei geschworen.",
		    PREFIX + "§2Du hast die §6Mittag §2herbei geschworen.", PREFIX + "§2Du hast den §6Morgen §2 herbei geschworen."),
		    alice.getReceivedMessages());
	}

	@Test
	void sonneClearsTheWeatherAndRegenStartsRainWithoutThunder() {
		Player alice = join("alice", "system.wetter");
		WORLD.setStorm(true);
		WORLD.setThundering(true);
		SERVER.chat(alice, "/sonne");
		assertFalse(WORLD.hasStorm() || WORLD.isThundering());
		// Thunder is set again so that /regen is seen to end it while starting the storm.
		WORLD.setThundering(true);
		SERVER.chat(alice, "/regen");
		assertTrue(WORLD.hasStorm());
		assertFalse(WORLD.isThundering());
		assertEquals(List.of(PREFIX + "§2Nun scheint die §6Sonne§2.", PREFIX + "§2Nun ist der §9Regen §2angeschaltet."),
		    alice.getReceivedMessages());
	}

	@Test
	void ccSends201BlankLinesToEveryOnlinePlayerAndAnArgumentGetsTheHint() {
		Player alice = join("alice", "system.chatclear");
		Player bob = join("bob");
		SERVER.chat(alice, "/cc");
		SERVER.chat(alice, "/cc jetzt");
		// bob gets only the 201 blanks of the first /cc, so /cc jetzt clears nothing; alice gets
		// those blanks too, then the hint without prefix as her 202nd line.
		assertEquals(Collections.nCopies(201, " "), bob.getReceivedMessages());
		assertEquals(202, alice.getReceivedMessages().size());
		assertEquals("§2Bitte verwende §4/cc", alice.getReceivedMessages().get(201));
	}

	@Test
	void infoShowsTheLinksOfConfigYmlToAnyPlayer() {
		Player bob = join("bob");
		SERVER.chat(bob, "/info");
		assertEquals(List.of("§e########§6Info§e########", "§2Unser TS erreichst du unter: §6TS.MeinsServer.de",
		    "§2Unsere Website erreichst du unter: §6MeinServer.de", "§2Unser Forum erreichst du unter: §6Forum.MeinServer.de",
		    "§2Unseren Discord erreichst du unter: §6Dein Discord einladungslink"), bob.getReceivedMessages());
	}

	@Test
	void aPlayerWithoutTheNodeIsRefusedTheConsoleIgnoredAndNothingChanges() {
		// system.vanish.see grants none of the commands tried, so every one of them is refused.
		Player bob = join("bob", "system.vanish.see");
		WORLD.setTime(5000);
		WORLD.setStorm(true);
		WORLD.setThundering(true);
		Item item = new Item(WORLD);
		WORLD.addEntity(item);
		List<String> refused = List.of("/gm 1", "/serversystem", "/lag", "/morgen", "/tag", "/nacht", "/sonne", "/regen", "/cc");
		for (String command : refused) {
			SERVER.chat(bob, command);
		}
		// antilag and vanish give no reply at all.
		SERVER.chat(bob, "/antilag");
		SERVER.chat(bob, "/vanish");
		List<String> console = new ArrayList<>();
		// From the console these commands send no reply at all, and the world checks below show
		// they change nothing either.
		for (String command : List.of("/morgen", "/tag", "/nacht", "/sonne", "/regen", "/info")) {
			SERVER.dispatch(console::add, command);
		}
		assertEquals(List.of(), console);
		assertEquals(Collections.nCopies(refused.size(), NO_PERMS), bob.getReceivedMessages());
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		assertEquals(5000, WORLD.getTime());
		assertTrue(WORLD.hasStorm() && WORLD.isThundering());
		assertEquals(List.of(item), WORLD.getEntities());
		assertFalse(VanishCMD.vanish.contains(bob));
		item.remove();
	}
}
