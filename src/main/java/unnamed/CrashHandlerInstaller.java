/*
 * Sets a process-wide default uncaught-exception handler. If a default handler is already
 * installed, the new handler and the previous one are combined in a ChainedExceptionHandler, so
 * the earlier one is not simply replaced.
 */
package unnamed;

public final class CrashHandlerInstaller {
    public static final Object lock = new Object();

    public static void installUncaughtHandler(Thread.UncaughtExceptionHandler handler) {
        // Holding the lock makes reading and replacing the default handler one step among callers
        // of this method. Without it, two concurrent installs could both wrap the same previous
        // handler, and one of them would be lost.
        synchronized (lock) {
            Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.UncaughtExceptionHandler combined = previous != null ? new ChainedExceptionHandler(handler, previous) : handler;
            Thread.setDefaultUncaughtExceptionHandler(combined);
        }
    }
}
