// Stand-in for the Bukkit API: runs repeating tasks on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private static final class Task {
		final Runnable runnable;
		final long period;
		long due;

		Task(Runnable runnable, long period, long due) {
			this.runnable = runnable;
			this.period = period;
			this.due = due;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	/** The task first runs after delay ticks, then every period ticks. */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, Math.max(1, period), currentTick + delay));
		return tasks.size();
	}

	public void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.due <= currentTick) {
				task.due += task.period;
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
