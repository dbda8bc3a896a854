package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pool SerialExecutor hands its tasks to. Which pool the first commit used is lost in this
 * copy: a shared pool of daemon threads made on demand (a guess).
 */
public final class Executors2 {
    private static volatile ExecutorService executor;

    private Executors2() {
    }

    public static Executor getExecutor() {
        ExecutorService pool = executor;
        if (pool == null) {
            synchronized (Executors2.class) {
                pool = executor;
                if (pool == null) {
                    pool = Executors.newCachedThreadPool(runnable -> {
                        Thread thread = new Thread(runnable, "serial-executor");
                        thread.setDaemon(true);
                        return thread;
                    });
                    executor = pool;
                }
            }
        }
        return pool;
    }
}
