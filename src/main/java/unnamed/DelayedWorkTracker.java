package unnamed;

import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

import java.util.HashMap;

/**
 * Keeps a scheduler, a clock and a map of scheduled work that starts empty. Logger3.makeTag runs
 * once when the class loads.
 */
public final class DelayedWorkTracker {
    public static final int DEFAULT_COUNT;
    public final GreedyScheduler scheduler;
    public final RunnableScheduler clock;
    public final HashMap scheduledWork;

    static {
        DEFAULT_COUNT = 0;
        Logger3.makeTag("DelayedWorkTracker");
    }

    public DelayedWorkTracker(GreedyScheduler scheduler, RunnableScheduler clock) {
        this.scheduler = scheduler;
        this.clock = clock;
        this.scheduledWork = new HashMap();
    }
}
