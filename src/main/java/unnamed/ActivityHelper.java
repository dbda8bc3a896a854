package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/** Shows the screen of the given kind over activity, then runs callback (ActivityAction kind 0). */
public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static void show(int kind, Function0 callback, Activity activity) {
        throw new IllegalStateException("ActivityHelper.show is lost in this copy");
    }
}
