package unnamed;

import kotlin.Unit;

/** Single-shot debounced task scheduler */
public final class Throttle {

    public final long intervalMs;
    public volatile long lastRun;
    public final Object lock;
    public final Function0<Unit> task;

    public Throttle(long interval, Function0 task) {
        this.intervalMs = interval;
        this.task = task;
        this.lock = new Object();
    }

    /** Schedules the task after the interval unless a run is already pending */
    public final void scheduleIfDue() {
        // While lastRun lies ahead, a run is already pending and the call returns; e.g. a 500 ms
        // interval from t=1000 ignores calls until 1500.
        synchronized (lock) {
            long lastRun = this.lastRun;
            if (lastRun > System.currentTimeMillis() + Clock.offset) {
                return;
            }
            this.lastRun = System.currentTimeMillis() + Clock.offset + intervalMs;
        }
        Clock.schedule(intervalMs, task);
    }
}
