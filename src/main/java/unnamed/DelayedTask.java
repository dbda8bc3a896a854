/*
 * Pairs a task with the clock time, in milliseconds, when it falls due.
 */
package unnamed;

import kotlin.Unit;

public final class DelayedTask {
	public final long timeMillis;
	public final Function0<Unit> task;

	public DelayedTask(long timeMillis, Function0 task) {
		this.timeMillis = timeMillis;
		this.task = task;
	}
}
