package unnamed;

import android.app.Activity;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.R;

/**
 * Reports on the main thread how deleting a recording folder went: once deleted the callback runs,
 * otherwise the user is told the folder stays. Nothing happens once the activity is gone.
 */
public final class StatusTask implements Runnable {
    public final WeakReference activityRef;
    public final boolean deleted;
    public final Activity activity;
    public final String path;
    public final Function0 callback;

    public StatusTask(WeakReference activityRef, boolean deleted, Activity activity, String path, Function0 callback) {
        this.activityRef = activityRef;
        this.deleted = deleted;
        this.activity = activity;
        this.path = path;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Activity current = this.activityRef != null ? (Activity) this.activityRef.get() : null;
        if (current == null || current.isFinishing()) {
            return;
        }
        if (this.deleted) {
            if (this.callback != null) {
                this.callback.invoke();
            }
        } else {
            Toast.makeText(current, current.getString(R.string.recording_delete_failed, this.path), Toast.LENGTH_LONG).show();
        }
    }
}
