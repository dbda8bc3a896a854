package unnamed;

import android.app.Activity;

/** The jump-to-time dialog of the player (the TIME_JUMP key). Its content is lost: showing it throws. */
public final class TimeJumpDialog {
    public static void show(int defaults, Object target, Activity activity) {
        throw new IllegalStateException("TimeJumpDialog " + defaults);
    }
}
