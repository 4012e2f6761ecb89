// Stand-in for a Minecraft server running Bukkit: one world named "world", online players, the
// plug-ins of its plugins folder, 20 ticks a second, and a console that reads lines from standard
// input (see the README). It is not a game server: nothing is networked, simulated or rendered.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private static final String END_OF_INPUT = new String("end of input");

	private final File folder;
	private final PrintStream out;
	private final Properties properties = new Properties();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	/** Reads folder/server.properties where there is one; messages and announcements go to out. */
	public Server(File folder, PrintStream out) throws IOException {
		this.folder = folder;
		this.out = out;
		File serverProperties = new File(folder, "server.properties");
		if (serverProperties.exists()) {
			try (FileReader in = new FileReader(serverProperties, StandardCharsets.UTF_8)) {
				properties.load(in);
			}
		}
		worlds.put("world", new World());
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		// A modifiable copy, where Bukkit returns an unmodifiable view of the online players.
		return new ArrayList<>(players.values());
	}

	/**
	 * Only an exact name, in any letter case, is found, while Bukkit's getPlayer also matches an
	 * online player whose name starts with the given text.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public String getIp() {
		return properties.getProperty("server-ip", "");
	}

	public int getPort() {
		return Integer.parseInt(properties.getProperty("server-port", "25565"));
	}

	public String getMotd() {
		return properties.getProperty("motd", "A Minecraft Server");
	}

	public boolean getOnlineMode() {
		return Boolean.parseBoolean(properties.getProperty("online-mode", "true"));
	}

	public String getBukkitVersion() {
		// A fixed text, where Bukkit reports the version of the server it runs on.
		return "1.0-standin (Bukkit stand-in)";
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * Reads the plugin.yml that the loader holds, creates its main class, declares its commands
	 * and enables it, with plugins/NAME as its data folder.
	 */
	public JavaPlugin loadPlugin(ClassLoader loader) throws Exception {
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
		    .getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + description.get("name")));
		Map<?, ?> declared = (Map<?, ?>) description.getOrDefault("commands", Map.of());
		for (Object name : declared.keySet()) {
			// Only the command names are taken: aliases, permission and usage from plugin.yml are
			// ignored, where Bukkit registers the aliases, checks the permission before running
			// and sends the usage when the executor returns false.
			commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
		}
		plugins.add(plugin);
		plugin.onEnable();
		out.println("Enabled " + description.get("name") + " " + description.get("version"));
		return plugin;
	}

	public Player join(String name, Collection<String> permissions) {
		Player player = new Player(name, permissions, out);
		players.put(name.toLowerCase(), player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		pluginManager.callEvent(event);
		broadcast(event.getJoinMessage());
		return player;
	}

	public void quit(Player player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		pluginManager.callEvent(event);
		players.remove(player.getName().toLowerCase());
		broadcast(event.getQuitMessage());
	}

	private void broadcast(String message) {
		if (message != null) {
			out.println("[broadcast] " + message);
		}
	}

	/**
	 * What a player types: a line starting with / is a command, dispatched unless
	 * PlayerCommandPreprocessEvent is cancelled; any other line is chat for every online player.
	 */
	public void chat(Player player, String text) {
		if (text.startsWith("/")) {
			PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, text);
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				dispatch(player, text);
			}
		} else {
			// The chat event is called on the caller's thread, where Bukkit usually fires it off
			// the main server thread.
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
			pluginManager.callEvent(event);
			String line = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
			for (Player online : getOnlinePlayers()) {
				online.sendMessage(line);
			}
		}
	}

	/**
	 * Runs "/NAME args" as the sender. A command that returns false sends its usage "/NAME"; one
	 * that throws prints the trace and tells the sender.
	 */
	public void dispatch(CommandSender sender, String text) {
		String[] words = text.substring(1).split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage("/" + command.getName());
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage("Internal error in /" + command.getName() + ": " + e);
		}
	}

	public void tick() {
		scheduler.tick();
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		out.println("Server stopped");
	}

	/** One console line: join, quit, spawn, status, a command, or a player's name and what they type. */
	public void console(String line) {
		String[] words = line.trim().split(" +");
		World world = getWorld("world");
		if (words[0].equals("join") && words.length > 1) {
			join(words[1], Arrays.asList(words).subList(2, words.length));
		} else if (words[0].equals("quit") && words.length > 1 && getPlayer(words[1]) != null) {
			quit(getPlayer(words[1]));
		} else if (words[0].equals("spawn") && words.length > 1
		    && Arrays.asList("item", "animal", "monster", "other").contains(words[1])) {
			world.addEntity(switch (words[1]) {
				case "item" -> new Item(world);
				case "animal" -> new Animals(world);
				case "monster" -> new Monster(world);
				default -> new Entity(world);
			});
		} else if (words[0].startsWith("/")) {
			dispatch(message -> out.println("[console] " + message), line.trim());
		} else if (words[0].equals("status")) {
			Map<String, Integer> counts = new TreeMap<>();
			for (Entity entity : world.getEntities()) {
				counts.merge(entity.getClass().getSimpleName(), 1, Integer::sum);
			}
			out.println("world: time " + world.getTime() + ", storm " + world.hasStorm() + ", thunder "
			    + world.isThundering() + ", entities " + counts);
			for (Player player : getOnlinePlayers()) {
				List<String> unseen = new ArrayList<>();
				for (Player other : getOnlinePlayers()) {
					if (!player.canSee(other)) {
						unseen.add(other.getName());
					}
				}
				out.println(player.getName() + ": " + player.getGameMode() + ", can't see " + unseen);
			}
		} else if (words.length > 1 && getPlayer(words[0]) != null) {
			chat(getPlayer(words[0]), line.trim().substring(words[0].length() + 1));
		} else if (!words[0].isEmpty()) {
			out.println("Type: join NAME [NODE ...] | quit NAME | NAME /command args | NAME text | /command args"
			    + " | spawn item|animal|monster|other | status");
		}
	}

	/** Loads plugins/*.jar, then ticks 20 times a second and runs console lines between ticks. */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		Server server = new Server(new File("."), out);
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				server.loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			lines.add(END_OF_INPUT);
		});
		reader.setDaemon(true);
		reader.start();
		long nextTick = System.nanoTime();
		while (true) {
			for (String line = lines.poll(); line != null; line = lines.poll()) {
				if (line == END_OF_INPUT) {
					server.stop();
					return;
				}
				server.console(line);
			}
			server.tick();
			nextTick += 50_000_000L;
			Thread.sleep(Math.max(0, (nextTick - System.nanoTime()) / 1_000_000L));
		}
	}
}
