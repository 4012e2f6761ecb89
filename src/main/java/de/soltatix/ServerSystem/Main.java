/*
 * Bukkit plugin entry point that, when enabled, loads four configuration files, starts a per-tick
 * task, registers five event listeners and binds twelve command names to their executors. Two
 * static references point at the plugin instance: one is set in the constructor, the other only
 * once onEnable runs.
 */
package de.soltatix.ServerSystem;

import de.soltatix.Command.ChatClearCMD;
import de.soltatix.Command.GMChanger;
import de.soltatix.Command.LagCMD;
import de.soltatix.Command.MorgenCMD;
import de.soltatix.Command.NachtCMD;
import de.soltatix.Command.PlayerInfoCMD;
import de.soltatix.Command.RegenCMD;
import de.soltatix.Command.SonneCMD;
import de.soltatix.Command.TagCMD;
import de.soltatix.Command.VanishCMD;
import de.soltatix.Events.SystemInfo;
import de.soltatix.FileSystem.FileManager;
import de.soltatix.FileSystem.FileManagerChat;
import de.soltatix.FileSystem.FileManagerNachrichten;
import de.soltatix.FileSystem.FileManagerPermissions;
import de.soltatix.Listener.ChatListeners;
import de.soltatix.Listener.CommandBlockListener;
import de.soltatix.Listener.JoinListener;
import de.soltatix.Listener.JoinVanishListener;
import de.soltatix.Listener.QuitListener;
import de.soltatix.Utils.Lags;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	/**
	 * Set as soon as the server constructs the plugin, so it is available before onEnable, unlike
	 * plugin.
	 */
	public static Main INSTANCE;
	/**
	 * Resolved when the instance is built, since field initializers run before the constructor
	 * body.
	 */
	PluginManager pm = Bukkit.getPluginManager();
	
	/**
	 * Stays null until onEnable assigns it.
	 */
	public static Main plugin;
	
	public Main(){
		INSTANCE = this;
	}
	
	@Override
	public void onEnable(){
		plugin = this;
		FileManager.loadFile();
		FileManagerPermissions.loadFile();
		FileManagerNachrichten.loadFile();
		FileManagerChat.loadFile();
		
        // Runs Lags on the main thread every tick (1L), starting after a 100-tick delay, which is
        // five seconds at the normal 20 ticks per second.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Lags(), 100L, 1L);
		pm.registerEvents(new JoinListener(), this);
		pm.registerEvents(new QuitListener(), this);
		pm.registerEvents(new JoinVanishListener(), this);
        pm.registerEvents(new CommandBlockListener(), this);
        pm.registerEvents(new ChatListeners(), this);
		
		// Each name must be declared in the plugin's plugin.yml, otherwise getCommand returns null
		// and enabling stops with a NullPointerException.
		getCommand("gm").setExecutor(new GMChanger());
		getCommand("serversystem").setExecutor(new SystemInfo());
		// lag and antilag each get their own LagCMD instance, so any state LagCMD keeps is not
		// shared between the two commands.
		getCommand("lag").setExecutor(new LagCMD());
		getCommand("antilag").setExecutor(new LagCMD());
		getCommand("vanish").setExecutor(new VanishCMD());
		getCommand("morgen").setExecutor(new MorgenCMD());
		getCommand("tag").setExecutor(new TagCMD());
		getCommand("nacht").setExecutor(new NachtCMD());
		getCommand("sonne").setExecutor(new SonneCMD());
		getCommand("regen").setExecutor(new RegenCMD());
		getCommand("cc").setExecutor(new ChatClearCMD());
        getCommand("info").setExecutor(new PlayerInfoCMD());
	}
	
	@Override
	public void onDisable(){
		
	}
	
	/**
	 * Returns null if called before onEnable; INSTANCE is the reference that is set earlier.
	 */
	public static Main getPlugin(){
		return plugin;
	}
}
