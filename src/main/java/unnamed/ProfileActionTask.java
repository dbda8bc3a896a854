/*
 * Runnable that opens ProfileManager.showProfileOptions for one profile, using the activity and
 * callback captured at construction; an Exception raised while building or showing that dialog
 * goes to Clock.logError instead of being thrown.
 */
package unnamed;

import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ProfileActionTask implements Runnable {
    public final Activity activity;
    public final ReadyListener profile;
    public final Function0 callback;

    /**
     * The parameters come in the same order as showProfileOptions takes them (callback, profile,
     * activity), not in field order.
     */
    public ProfileActionTask(Function0 callback, ReadyListener profile, Activity activity) {
        this.activity = activity;
        this.profile = profile;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            CopyOnWriteArrayList<ReadyListener> profiles = ProfileManager.profiles;
            Activity activity2 = this.activity;
            ReadyListener profile = this.profile;
            Function0 callback2 = this.callback;
            ProfileManager.showProfileOptions(callback2, profile, activity2);
        } catch (Exception th) {
            Logger5 logger = Clock.logger;
            Clock.logError(th, null);
        }
    }
}
