package unnamed;

import android.app.Application;

public final class ActivityCallbackRemover implements Runnable {

    public final Application application;
    public final ActivityRestarter.LifecycleWatcher callbacks;

    public ActivityCallbackRemover(Application application, ActivityRestarter.LifecycleWatcher callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.application.unregisterActivityLifecycleCallbacks(this.callbacks);
    }
}
