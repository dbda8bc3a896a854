package studio.daldefen.ottnavigator;

import java.util.concurrent.ExecutorService;

/** Process-wide pieces a restart hands over. */
public final class AppRuntime {
    private AppRuntime() {
    }

    /** Ends an executor detached from Scheduler: queued work is let finish, none is accepted. */
    public static void release(ExecutorService executor) {
        if (executor != null) {
            executor.shutdown();
        }
    }
}
