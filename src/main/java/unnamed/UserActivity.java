package unnamed;

import android.os.SystemClock;

/** The last user input the screens reported: when (elapsed realtime, ms) and from which source. */
public final class UserActivity {
    public static volatile long lastAt;
    public static volatile int lastSource;

    private UserActivity() {
    }

    /** Records user input now; source tells where it came from. */
    public static void touch(int source) {
        lastSource = source;
        lastAt = SystemClock.elapsedRealtime();
    }
}
