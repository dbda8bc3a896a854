package unnamed;

/** A reader started on its own thread (ArrayFactory kind 24). */
public final class SleepingRunnable implements Runnable {
    @Override
    public final void run() {
        throw new IllegalStateException("SleepingRunnable is lost in this copy");
    }
}
