/*
 * Runnable that shows the given text on the given activity through the shared UiHelper instance,
 * and passes any exception from that call to Clock.reportError with no extra context.
 */
package unnamed;

import android.app.Activity;

public final class ActivityRunnable2 implements Runnable {
    public final Activity activity;
    public final String target;

    public ActivityRunnable2(Activity activity, String target) {
        this.activity = activity;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            UiHelper uiHelper = UiHelper.instance;
            UiHelper.showMessageNoDuration(uiHelper, this.activity, this.target);
        } catch (Exception e) {
            Clock.reportError(e, null);
        }
    }
}
