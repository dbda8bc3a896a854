/*
 * Runs background work on one cached thread pool, built by Executors.newCachedThreadPool through
 * the Logger5 holder.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared pool for background work. */
public final class BackgroundTasks {
    public static final BackgroundTasks INSTANCE = new BackgroundTasks();
    public static final Logger5<ExecutorService> lazyExecutor = new Logger5<>(Executors::newCachedThreadPool);

    private BackgroundTasks() {
    }

    public static void run(Runnable task) {
        // A cached pool reuses an idle thread or starts a new one, so tasks never wait in a queue.
        lazyExecutor.getValue().execute(task);
    }
}
