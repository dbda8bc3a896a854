package unnamed;

import android.app.Activity;

/**
 * The dialog ActivityActionInvoker kind 2 shows for an activity (the section builder that
 * DeferredAction9 case 11 gives the channel browser's list). What the dialog was is not in this
 * copy: show throws.
 */
public final class ActivityDialogs {
    private ActivityDialogs() {
    }

    public static void show(int mask, kotlin.jvm.functions.Function0 callback, Activity activity) {
        throw new IllegalStateException("ActivityDialogs.show is lost in this copy");
    }
}
