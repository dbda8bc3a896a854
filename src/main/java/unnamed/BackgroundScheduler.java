/*
 * Runs tasks on the ScheduledThreadPoolExecutor held in the public executor field, which must be
 * non-null before any scheduling call. postWithDelay wraps a task in a ConditionalRunnable and
 * passes it to schedule2, which wraps it again in a CallbackRunnable and schedules it either once
 * or repeatedly.
 */
package unnamed;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class BackgroundScheduler {
	public ScheduledThreadPoolExecutor executor;
	
	public abstract void start();
	
	/**
	 * Holds this scheduler's lock so the shutdown check and the scheduling use the same executor.
	 * A shut-down executor makes the call do nothing. Delays below 100 ms are raised to 100, so a
	 * delay of 0 becomes 100.
	 */
	public final void schedule2(Runnable runnable, long delay, long interval) {
		var scheduler = this;
		synchronized (scheduler) {
			if (scheduler.executor.isShutdown()) return;

			var r = new CallbackRunnable(runnable, 0);
			ScheduledThreadPoolExecutor current = scheduler.executor;
			// An interval above 0 repeats the task with that gap after each run ends; 0 or a
			// negative interval runs it once.
			if(interval > 0) {
				current.scheduleWithFixedDelay(r, Math.max(delay, 100), interval, TimeUnit.MILLISECONDS);
			} else {
				current.schedule(r, Math.max(delay, 100), TimeUnit.MILLISECONDS);
			}

			return;
		}
	}
	
	public static void postWithDelay(BackgroundScheduler scheduler, long interval, Runnable runnable, int immediate) {
		long delay = 100;
		// When bit 4 of immediate is clear, true goes to ConditionalRunnable; for example,
		// immediate 4 passes false.
		scheduler.schedule2(new ConditionalRunnable((immediate & 4) == 0, runnable, scheduler), delay, interval);
	}
	
	public abstract void stop();
}
