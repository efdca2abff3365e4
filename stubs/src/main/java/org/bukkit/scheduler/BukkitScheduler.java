/*
 * Stand-in for the game server's API: runs tasks on server ticks, 20 a second.
 */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<Task>();
	private long tick;

	private static class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	public void scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, tick + delay, period));
	}

	public void runTaskLater(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Task(task, tick + delay, 0));
	}

	/** One server tick: runs the tasks that are due. */
	public void tick() {
		tick++;
		for (Task t : new ArrayList<Task>(tasks)) {
			if (t.next <= tick) {
				if (t.period > 0) {
					t.next += t.period;
				} else {
					tasks.remove(t);
				}
				try {
					t.runnable.run();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
