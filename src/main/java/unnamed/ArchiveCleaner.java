/*
 * Runs the archive cleanup at most once per day unless forced, and a forced run also empties the
 * app caches and the cache directories. Each call first schedules a task after a delay taken
 * between two Delays values. The day limit works from a timestamp stored under the preference key
 * "138". When the cleanup does not run, a different action is posted instead.
 */
package unnamed;

import kotlin.Unit;
import java.io.File;

public final class ArchiveCleaner {

    public final Function0<Unit> cleanupTrigger;

    public ArchiveCleaner(Function0<Unit> cleanupTrigger) {
        this.cleanupTrigger = cleanupTrigger;
    }

    public final void cleanOldFrames(boolean aggressive) {
        Long delay = Delays.between(Delays.of(8), Delays.of(12));
        AppState2.schedule(delay, new SwitchTask4(11));

        // The next allowed run is the stored time plus 86400000 ms (24 hours). If the stored time
        // is T, a call at T plus 25 hours runs the cleanup and a call at T plus 23 hours does not,
        // unless aggressive is true.
        long nextCleanup = AppSettings.getLongPref(AppState2.settings, "138") + 86400000L;
        long now = System.currentTimeMillis() + Clock.offset;
        boolean cleanup = nextCleanup < now || aggressive;
        if (!cleanup) {
            Clock.post(new CleanupAction(14));
        }
        if (cleanup) {
            // The new time is stored before the task is posted, so further calls within the next
            // 24 hours take the skip branch.
            AppSettings.savePref("138", Long.valueOf(System.currentTimeMillis() + Clock.offset).toString());
            Clock.post(new CleanupTask(this, aggressive, 1));
            if (aggressive) {
                AppCache.instance.clear();
                MemoryCaches.clear();
                try {
                    // listFiles returns null when the directory cannot be listed. Any exception is
                    // swallowed, so a partly finished deletion never reaches the caller.
                    // File.delete does not recurse, so subdirectories that still hold files are
                    // left in place.
                    File[] files = CacheDirectories.get().listFiles();
                    if (files != null) {
                        for (File path : files) {
                            path.delete();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }
}
