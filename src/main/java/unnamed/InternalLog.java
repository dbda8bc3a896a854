package unnamed;

import android.util.Log;

/** Reports of misuse inside the logging queue. */
public final class InternalLog {
    private InternalLog() {
    }

    public static void report(String message) {
        Log.w("InternalLog", message);
    }
}
