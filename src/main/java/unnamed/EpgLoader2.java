package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Reloads the programme guide: one load at a time, each on its own thread. */
public final class EpgLoader2 {
    /** The thread of the running load; the load clears it when it ends. */
    public final AtomicReference<Thread> threadHolder = new AtomicReference<>();

    /**
     * Starts a load unless one runs. With force the load is a manual one and flag 0x20 makes it
     * load even when the last load is recent.
     */
    public final void reload(boolean force) {
        EpgManager manager = new EpgManager(force);
        Thread thread = new Thread(new MultiActionRunnable(1, manager, this, force)::invoke, "epg-load");
        if (this.threadHolder.compareAndSet(null, thread)) {
            // The running load, for the guide settings row to show its report (SettingsActionFunction
            // kind 7); the load clears it when it ends (MultiActionRunnable kind 1).
            studio.daldefen.ottnavigator.AppState.epgStatus.setValue(manager);
            thread.start();
        }
    }

    /** The last completed load (setting 114, written by EpgLoader), or null when none is stored. */
    public static LoadInfo getLastLoad() {
        long time = AppSettings.getLong(AppState2.settings, "114");
        return time > 0L ? new LoadInfo(time) : null;
    }
}
