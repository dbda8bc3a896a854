/*
 * A no-argument function that, when invoked, passes its stored action, ready listener and activity
 * to ProfileManager.showProfileOptions and then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;

public final class ActivityCallback implements Function0 {
    public final Function0<Unit> action;
    public final Activity activity;
    public final ReadyListener channel;

    @Override
    public final Object invoke() {
        ProfileManager.showProfileOptions(action, channel, activity);
        return Unit.INSTANCE;
    }

    public ActivityCallback(Function0 action, ReadyListener channel, Activity activity) {
        this.activity = activity;
        this.channel = channel;
        this.action = action;
    }
}
