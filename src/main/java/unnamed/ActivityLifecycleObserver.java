/*
 * Reacts to lifecycle events of one ComponentActivity and acts only on ON_DESTROY: it clears the
 * activity's available context, clears its ViewModelStore unless the activity is changing
 * configuration, and then reports the destruction through the bridge. Every other event is
 * ignored.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

public final class ActivityLifecycleObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final ComponentActivity activity;

    public ActivityLifecycleObserver(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner baseDescriptor, Lifecycle.Event event) {
        ComponentActivity componentActivity = this.activity;
        if (event == Lifecycle.Event.ON_DESTROY) {
            androidx.activity.ComponentActivityDestroyBridge.clearAvailableContext(componentActivity);
            // getViewModelStore().clear() is skipped when the activity is only being recreated for a configuration
            // change.
            if (!componentActivity.isChangingConfigurations()) {
                componentActivity.getViewModelStore().clear();
            }
            // Runs after the store is cleared, so the destroyed notice is always the last step for
            // this event.
            androidx.activity.ComponentActivityDestroyBridge.activityDestroyed(componentActivity);
            return;
        }
    }
}
