package unnamed;

import android.app.Activity;

/**
 * The screen a session command was given from: the activity its messages are shown on.
 */
public final class ScreenContext {
    public final Activity activity;

    public ScreenContext(Activity activity) {
        this.activity = activity;
    }
}
