/*
 * Defers a call to ProfileManager.showProfileOptions. It keeps the callback, ready listener and
 * activity that the call needs, so the call can run later through invoke.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityLaunchAction implements Function0 {
    public final Function0<Unit> callback;
    public final ReadyListener readyListener;
    public final Activity activity;

    public ActivityLaunchAction(Function0 callback5, ReadyListener readyListener, Activity activity) {
        this.activity = activity;
        this.readyListener = readyListener;
        this.callback = callback5;
    }

    @Override
    public final Object invoke() {
        CopyOnWriteArrayList<ReadyListener> copyOnWriteArrayList = ProfileManager.profiles;
        ProfileManager.showProfileOptions(this.callback, this.readyListener, this.activity);
        // Returns Unit because the action yields no value of its own.
        return Unit.INSTANCE;
    }
}
