package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * The app's shared background executor. A restart detaches it (executor set to null) and releases
 * it once the new start is under way; the next task then gets a fresh one.
 */
public final class Scheduler implements Executor {
    public static final Scheduler INSTANCE = new Scheduler();

    public static ScheduledThreadPoolExecutor executor;

    private Scheduler() {
    }

    @Override
    public void execute(Runnable command) {
        ScheduledThreadPoolExecutor current;
        synchronized (Scheduler.class) {
            current = executor;
            if (current == null) {
                current = new ScheduledThreadPoolExecutor(1);
                executor = current;
            }
        }
        current.execute(command);
    }
}
