/*
 * Task that shows a message with no display duration saying a recording may not fit, with the
 * available and required byte counts formatted as short file sizes. When a weak reference is
 * given, the message is skipped once its activity is gone or finishing. Any exception is handed to
 * Clock.report instead of escaping run.
 */
package unnamed;

import android.app.Activity;
import android.text.format.Formatter;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class RecordingSpaceWarningTask implements Runnable {
    public final WeakReference<Activity> activityRef;
    public final Activity activity;
    public final long availableBytes;
    public final long requiredBytes;

    public RecordingSpaceWarningTask(
            WeakReference<Activity> activityRef,
            Activity activity,
            long availableBytes,
            long requiredBytes) {
        this.activityRef = activityRef;
        this.activity = activity;
        this.availableBytes = availableBytes;
        this.requiredBytes = requiredBytes;
    }

    @Override
    public void run() {
        try {
            final WeakReference<Activity> activityRef = this.activityRef;
            final Activity activity = this.activity;

            // A null reference skips this check entirely; either way, the message is shown through
            // the strongly held activity field, not the referenced one.
            if (activityRef != null) {
                final Activity finalActivity = activityRef.get();
                if (finalActivity == null || finalActivity.isFinishing()) {
                    return;
                }
            }
            UiHelper.showMessageNoDuration(UiHelper.instance, activity,
                    String.format(App.context.getString(R.string.recording_may_not_fit),
                            Formatter.formatShortFileSize(activity, availableBytes),
                            Formatter.formatShortFileSize(activity, requiredBytes)));
        } catch (Exception e) {
            Clock.report(e, null);
        }
    }
}
