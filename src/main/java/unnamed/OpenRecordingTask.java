package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingMenus;

/**
 * Opens the recording a start intent named, on the main thread. A recording that is gone (or not
 * playable) leaves the start to go on as without the intent.
 */
public final class OpenRecordingTask implements Runnable {
    public final WeakReference<FragmentActivity> activityRef;
    public final DeferredLaunchTask callback;
    public final int flags;
    public final Recording recording;
    public final FragmentActivity activity;

    public OpenRecordingTask(WeakReference<FragmentActivity> activityRef, DeferredLaunchTask callback, int flags, Recording recording, FragmentActivity activity) {
        this.activityRef = activityRef;
        this.callback = callback;
        this.flags = flags;
        this.recording = recording;
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            FragmentActivity current = activityRef.get();
            if (current == null || current.isFinishing()) {
                return;
            }
            if (recording != null) {
                RecordingMenus.showRecordingPremium(activity, recording);
            } else {
                callback.startPlayback(activity);
            }
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
