package unnamed;

import android.app.Activity;

/** The activity a channel's actions run in (DispatchingLambda kind 5 hands a channel to ActionHelper). */
public final class ChannelActionSource {
    public final Activity activity;

    public ChannelActionSource(Activity activity) {
        this.activity = activity;
    }
}
