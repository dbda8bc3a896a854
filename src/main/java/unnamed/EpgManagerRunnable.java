package unnamed;

import android.app.Activity;

/** Posted on the main thread by the guide settings row once the guide manager exists: its work on the activity. */
public final class EpgManagerRunnable implements Runnable {
    public final EpgManager manager;
    public final Activity activity;

    public EpgManagerRunnable(EpgManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("guide manager task");
    }
}
