package unnamed;

import android.util.Log;

/** Trace of FallbackSourceChain's steps at the given android.util.Log priority (2 = VERBOSE). */
public final class SourceLogger {
    public static final String TAG = "SourceChain";

    private SourceLogger() {
    }

    public static void log(int priority) {
        if (Log.isLoggable(TAG, priority)) {
            Log.println(priority, TAG, "trying next source");
        }
    }
}
