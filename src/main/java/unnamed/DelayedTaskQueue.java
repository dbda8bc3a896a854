/*
 * Runs tasks for a player activity on its UI handler, timed against the system clock plus
 * Clock.offset. Each run() pass looks only at the head task: it runs the task if it is due, or
 * else posts itself again 20 ms later.
 */
package unnamed;

import java.util.LinkedList;

import studio.daldefen.ottnavigator.PlayerActivity;

public final class DelayedTaskQueue implements Runnable {
	public final PlayerActivity activity;
	public final LinkedList<DelayedTask> tasks;

	public DelayedTaskQueue(PlayerActivity activity) {
		this.activity = activity;
		this.tasks = new LinkedList<DelayedTask>();
	}

	/**
	 * Posts with no time, so the task goes out at once; nothing is posted once the activity is
	 * finishing.
	 */
	public static void postIfRunning(DelayedTaskQueue queue, Function0 runnable) {
		Logger5 handlerLazy = Clock.handler;
		if (!queue.activity.isFinishing()) {
			QueueRunnable task = new QueueRunnable(queue, runnable, 4);
			queue.postAt((Runnable) task, (Long) null);
			return;
		} else {
			return;
		}
	}

	// Posts to the player's handler, delayed until the given time if it lies in the future.
	public final void postAt(final Runnable runnable, final Long at) {
		Logger5 uiHandler = this.activity.uiHandler;
		if (!this.activity.isFinishing()) {
			final Logger5 handler = uiHandler;
			Logger5 clock = Clock.handler;
			final long now = System.currentTimeMillis() + Clock.offset;
			// A null or past time posts at once; at = now + 500 posts with a 500 ms delay.
			if (at != null && (Long) at > now) {
				((UiHandler) handler.getValue()).postDelayed(runnable, at - now);
			} else {
				((UiHandler) handler.getValue()).post(runnable);
			}
		}
	}

	// Runs the head task once it is due; otherwise checks again 20 ms later.
	@Override
	public void run() {
		DelayedTask peek = tasks.peek();
		if (peek != null) {
			long l = peek.timeMillis;
			Logger5 logger = Clock.handler;
			if (l > System.currentTimeMillis() + Clock.offset) {
				postAt((Runnable) this, (Long) (System.currentTimeMillis() + Clock.offset + 20L));
			} else {
				// The task is removed before it is invoked, so a task that throws is not run
				// again.
				tasks.remove();
				peek.task.invoke();
			}
		}
	}
}
