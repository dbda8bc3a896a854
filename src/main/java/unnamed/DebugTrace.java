package unnamed;

import android.os.SystemClock;
import android.util.Log;

/** Numbered marks on the way through slow UI work, logged with the uptime in debug builds. */
public final class DebugTrace {
    private DebugTrace() {
    }

    public static void mark(int point) {
        if (AppFlags.debug) {
            Log.d("DebugTrace", "mark " + point + " at " + SystemClock.uptimeMillis());
        }
    }
}
