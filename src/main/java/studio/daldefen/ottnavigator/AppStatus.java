/*
 * Counts this app's started activities to tell foreground from background. After register,
 * onActivityStarted raises the count and onActivityStopped lowers it, each under the class lock so
 * the count and the flag change together.
 */
package studio.daldefen.ottnavigator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Whether the app is in the background: no activity of it is started. The Application registers
 * the tracker once (register), then inBackground follows the activities' onStart/onStop.
 */
public final class AppStatus implements Application.ActivityLifecycleCallbacks {
    /**
     * Volatile, so threads can read it without taking the lock.
     */
    public static volatile boolean inBackground;
    private static int started;
    private static AppStatus tracker;

    private AppStatus() {
    }

    public static synchronized void register(Application application) {
        // A repeated register call does nothing, so the callbacks are never added twice and the
        // count is not doubled.
        if (tracker == null) {
            tracker = new AppStatus();
            application.registerActivityLifecycleCallbacks(tracker);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        synchronized (AppStatus.class) {
            started++;
            inBackground = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        synchronized (AppStatus.class) {
            // Clamped at zero, so a stop without a matching start cannot make the count negative.
            // For example, a count of 1 followed by a stop gives 0 and sets inBackground to true.
            started = Math.max(0, started - 1);
            inBackground = started == 0;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
