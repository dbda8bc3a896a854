package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

/**
 * Hands a text to its callback later on the main thread, unless the activity it was meant for has
 * gone or is finishing meanwhile (no activity: always).
 */
public final class DelayedTextCallback implements Runnable {
    public final WeakReference activityRef;
    public final Function1 callback;
    public final String content;

    public DelayedTextCallback(WeakReference activityRef, Function1 callback, String content) {
        this.activityRef = activityRef;
        this.callback = callback;
        this.content = content;
    }

    @Override
    public final void run() {
        try {
            if (activityRef != null) {
                Activity activity = (Activity) activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
            }
            callback.invoke(content);
        } catch (Exception e) {
            Clock.logError(e, null);
        }
    }
}
