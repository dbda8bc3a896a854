package unnamed;

import android.app.Activity;

/** The screen that ToastRunnable shows its short message on; only its activity is read. */
public class ToastOwner {
    public final Activity activity;

    public ToastOwner(Activity activity) {
        this.activity = activity;
    }
}
