// Stand-in for the Bukkit API: an online player with a set of permission nodes, a game mode and
// the players it has hidden. Each message it gets is kept and printed as "[NAME] text".
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final Set<Player> hidden = new HashSet<>();
	private final List<String> received = new ArrayList<>();
	private final PrintStream out;
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, Collection<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = new HashSet<>(permissions);
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	/** The node is looked up as it is: no wildcards, and a null node is refused as a server does. */
	public boolean hasPermission(String node) {
		if (node == null) {
			throw new IllegalArgumentException("Permission name cannot be null");
		}
		return permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		received.add(message);
		out.println("[" + name + "] " + message);
	}

	public List<String> getReceivedMessages() {
		return received;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}
}
