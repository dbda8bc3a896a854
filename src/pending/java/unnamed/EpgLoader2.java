package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Reloads the programme guide: one load at a time, each on its own thread, and remembers when the
 * last load ran.
 */
public final class EpgLoader2 {
    /** The thread of the running load; the load clears it when it ends. */
    public final AtomicReference<Thread> threadHolder = new AtomicReference<>();
    private static volatile LoadInfo lastLoad;

    /**
     * Starts a load unless one runs. With force the load is a manual one (flag 0x20 is set while it
     * runs), so it does not skip sources whose data is still fresh.
     */
    public final void reload(boolean force) {
        EpgManager manager = new EpgManager(force);
        MultiActionRunnable task = new MultiActionRunnable(1, manager, this, force);
        Thread thread = new Thread(() -> {
            try {
                task.invoke();
            } finally {
                lastLoad = new LoadInfo(manager.startTime);
            }
        }, "epg-load");
        if (this.threadHolder.compareAndSet(null, thread)) {
            thread.start();
        }
    }

    /** The last load that ran, or null when none ran since the start. */
    public static LoadInfo getLastLoad() {
        return lastLoad;
    }
}
