package unnamed;

import kotlin.Unit;
import android.app.Activity;

public final class ActivityCallback implements Callback5 {
    public final Callback5<Unit> action;
    public final Activity activity;
    public final ReadyListener channel;

    @Override
    public final Object invoke() {
        ProfileManager.showProfileOptions(action, channel, activity);
        return Unit.INSTANCE;
    }

    public ActivityCallback(Callback5 action, ReadyListener channel, Activity activity) {
        this.activity = activity;
        this.channel = channel;
        this.action = action;
    }
}
