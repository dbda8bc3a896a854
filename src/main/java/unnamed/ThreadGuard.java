package unnamed;

import android.os.Looper;

/**
 * Guards work that may only run on the main (UI) thread: a call from another thread fails at once
 * instead of touching views or player state from the wrong thread.
 */
public final class ThreadGuard {
    private ThreadGuard() {
    }

    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }
}
