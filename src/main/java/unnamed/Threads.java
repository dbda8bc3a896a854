package unnamed;

/** Thread helpers of the executor wrappers (ShutdownExecutor). */
public final class Threads {
    private Threads() {
    }

    /** Sets the current thread's interrupt flag again after an InterruptedException was caught. */
    public static void restoreInterrupt() {
        Thread.currentThread().interrupt();
    }
}
