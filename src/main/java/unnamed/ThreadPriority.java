/*
 * Adjusts the calling thread's priority and later puts it back, using thread-locals so each thread
 * keeps its own state. boost saves the original priority on its first call and raises the value to
 * at least 10 during power saving. restore reapplies the original and clears both thread-locals.
 */
package unnamed;

import android.os.Process;

public final class ThreadPriority {

    public static final ThreadLocal<Integer> savedPriority = new ThreadLocal<>();

    public static final ThreadLocal<Integer> appliedPriority = new ThreadLocal<>();

    /**
     * Does nothing unless tunePriority is enabled. setThreadPriority is skipped when the last
     * applied value already equals the target.
     */
    public static void boost() {
        if (!PlaybackConfig.current().tunePriority) return;

        int base = savedPriority.get() != null ? savedPriority.get()
                : Process.getThreadPriority(Process.myTid());
        if (savedPriority.get() == null) {
            savedPriority.set(base);
        }

        if (PowerState.current.isSaving()) {
            base = Math.max(base, 10);
        }

        Integer applied = appliedPriority.get();
        if (applied == null || applied != base) {
            Process.setThreadPriority(base);
            appliedPriority.set(base);
        }
    }

    public static void restore() {
        Integer base = savedPriority.get();
        if (base != null) {
            Integer applied = appliedPriority.get();
            // When no different value was applied, the original is still in place, so only the
            // thread-locals are cleared.
            if (applied == null || applied.intValue() != base.intValue()) {
                Process.setThreadPriority(base);
            }
            savedPriority.remove();
            appliedPriority.remove();
        }
    }
}
