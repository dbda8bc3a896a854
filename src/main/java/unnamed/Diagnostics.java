package unnamed;

import android.util.Log;

/** Warnings of the recording code that do not stop the work (a track or file left out). */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void warn(String message) {
        Log.w("Diagnostics", message);
    }
}
