package unnamed;

import kotlin.Unit;

public final class DelayedTask {
	public final long timeMillis;
	public final Callback5<Unit> task;

	public DelayedTask(long timeMillis, Callback5 task) {
		this.timeMillis = timeMillis;
		this.task = task;
	}
}
