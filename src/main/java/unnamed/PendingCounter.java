package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the tasks still running; each task takes one off when it ends. */
public final class PendingCounter {
    public final AtomicInteger counter;

    public PendingCounter(int pending) {
        this.counter = new AtomicInteger(pending);
    }
}
