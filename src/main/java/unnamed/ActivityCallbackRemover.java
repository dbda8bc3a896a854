/*
 * Unregisters the stored activity lifecycle callbacks from the stored application when run, so
 * their removal can be handed to anything that accepts a Runnable.
 */
package unnamed;

import android.app.Application;

public final class ActivityCallbackRemover implements Runnable {

    public final Application application;
    public final Application.ActivityLifecycleCallbacks callbacks;

    public ActivityCallbackRemover(Application application, Application.ActivityLifecycleCallbacks callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.application.unregisterActivityLifecycleCallbacks(this.callbacks);
    }
}
