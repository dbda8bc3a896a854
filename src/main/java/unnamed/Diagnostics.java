package unnamed;

import android.util.Log;

/** Warnings of the recording code that do not stop the work (a track or file left out). */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void warn(String message) {
        Log.w("Diagnostics", message);
    }

    /**
     * A failure that a guarded task (TaskRunnable7 case 9) caught and dropped, by its code; the
     * code's meaning is not in this copy, so only the code is logged.
     */
    public static void report(int code) {
        Log.w("Diagnostics", "guarded task failed, code " + code);
    }
}
