/*
 * Runs a deferred step of starting a recording, posted with the result of an earlier storage
 * check. When a weak activity reference is given and its activity is gone or finishing, it does
 * nothing. With storage unavailable it shows a message and posts a PremiumCheckAction that reruns
 * the premium and storage gate. With storage present it may first ask for the notification
 * permission on Android 13 and later, guarded by the shared
 * RecordingMenus.notificationPermissionAsked flag, and then invokes the callback.
 */
package studio.daldefen.ottnavigator.recording;

import unnamed.Function0;

import android.app.Activity;
import android.os.Build;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

import unnamed.Clock;
import androidx.core.app.ActivityCompat;
import unnamed.SystemServices;
import unnamed.ActivityActionInvoker;
import unnamed.UiHelper;

public final class NotificationPermissionTask implements Runnable {
    /**
     * When null, run skips the liveness check and continues with the stored activity.
     */
    public final WeakReference activityRef;
    public final boolean storageAvailable;
    public final Activity activity;
    public final Function0 callback;

    public NotificationPermissionTask(WeakReference activityRef, boolean storageAvailable, Activity activity, Function0 callback) {
        this.activityRef = activityRef;
        this.storageAvailable = storageAvailable;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        boolean available;
        try {
            WeakReference reference = this.activityRef;
            if (reference != null) {
                Activity current = (Activity) reference.get();
                if (current == null || current.isFinishing()) {
                    return;
                }
            }
            available = this.storageAvailable;
        } catch (Exception e) {
            Clock.logError(e, null);
            return;
        }
        Function0 callback = this.callback;
        Activity activity = this.activity;
        try {
            if (!available) {
                UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.recording_problem_storage_unavailable));
                PremiumCheckAction retry = new PremiumCheckAction(callback, activity);
                // The retry goes back through RecordingMenus.runIfPremium, so the storage check is
                // repeated rather than assumed.
                Clock.post(new ActivityActionInvoker(3, retry, activity));
                return;
            }
            if (Build.VERSION.SDK_INT >= 33 && !RecordingMenus.notificationPermissionAsked) {
                // The flag is set before the permission check, so the prompt is not attempted
                // again even if the request below throws.
                RecordingMenus.notificationPermissionAsked = true;
                if (SystemServices.checkPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0) {
                    try {
                        // Failures of the request are swallowed so the callback below still runs.
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 2028);
                    } catch (Exception ignored) {
                    }
                }
            }
            callback.invoke();
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
