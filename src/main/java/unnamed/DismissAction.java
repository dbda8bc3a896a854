package unnamed;

import android.app.Activity;

/**
 * Play callback of the channel browse dialog opened from ActionJob: the channel picked in a group
 * opens in the activity as ActivityPlayAction opens it, with no programme chosen.
 */
public final class DismissAction implements Function22 {
    public final int kind;
    public final Activity activity;

    public DismissAction(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object group, Object channel) {
        return new ActivityPlayAction(this.activity).invoke(null, channel);
    }
}
