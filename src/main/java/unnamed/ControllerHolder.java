package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import java.util.TimerTask;

/**
 * The expanded controller's timer task: on each tick it posts ExpandedControllerUpdater, which
 * runs the activity's update with the remote media client, on the main thread (as the served
 * activity's own timer task does).
 */
public final class ControllerHolder extends TimerTask {
    public final ExpandedControllerActivity activity;
    public final RemoteMediaClient update;

    public ControllerHolder(ExpandedControllerActivity activity, RemoteMediaClient update) {
        this.activity = activity;
        this.update = update;
    }

    @Override
    public final void run() {
        new Handler(Looper.getMainLooper()).post(new ExpandedControllerUpdater(this));
    }
}
