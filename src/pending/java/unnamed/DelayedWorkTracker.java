package unnamed;

import java.util.HashMap;

/**
 * Keeps a scheduler, a clock and a map of scheduled work that starts empty. WorkLogger.tag runs
 * once when the class loads.
 */
public final class DelayedWorkTracker {
    public static final int DEFAULT_COUNT;
    public final WorkScheduler scheduler;
    public final WorkClock clock;
    public final HashMap scheduledWork;

    static {
        DEFAULT_COUNT = 0;
        WorkLogger.tag("DelayedWorkTracker");
    }

    public DelayedWorkTracker(WorkScheduler scheduler, WorkClock clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.scheduledWork = new HashMap();
    }
}
