package unnamed;

import android.os.StrictMode;

import java.util.concurrent.Callable;

/** Runs a callable with disk reads and writes allowed on the calling thread, then restores the thread policy. */
public final class SafeCaller {
    private SafeCaller() {
    }

    public static <T> T call(Callable<T> callable) throws Exception {
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy).permitDiskReads().permitDiskWrites().build());
            return callable.call();
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }
}
