package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

public final class ActivityLifecycleObserver implements LifecycleEventHandler {
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void deliver(LifecycleOwner baseDescriptor, Lifecycle.Event event) {
        ComponentActivity componentActivity = this.activity;
        // All other events do nothing.
        if (event == Lifecycle.Event.ON_DESTROY) {
            componentActivity.c_2.b = null;
            // h().a() is skipped when the activity is only being recreated for a configuration
            // change.
            if (!componentActivity.isChangingConfigurations()) {
                componentActivity.h().a();
            }
            d dVar = componentActivity.g_2;
            Activity activity = dVar.this$0;
            // The callback and the draw listener are both detached from the decor view, so neither
            // outlives the activity.
            activity.getWindow().getDecorView().removeCallbacks(dVar);
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(dVar);
            return;
        }
    }
}
