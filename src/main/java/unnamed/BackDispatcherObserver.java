/*
 * Hooks the androidx back-press dispatcher up to the platform back-invocation dispatcher of an
 * activity once that activity's lifecycle reports creation.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

/**
 * Reacts to a single lifecycle event: the binding is made at creation and no later event undoes or
 * repeats it.
 */
public final class BackDispatcherObserver implements LifecycleEventHandler {
    public final ComponentActivity activity;
    public final OnBackPressedDispatcher backCallback;

    public BackDispatcherObserver(OnBackPressedDispatcher holder, ComponentActivity componentActivity) {
        this.backCallback = holder;
        this.activity = componentActivity;
    }

    @Override
    public final void deliver(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Only ON_CREATE is acted on, so every other event passes through with no effect.
        if (event == Lifecycle.Event.ON_CREATE) {
            OnBackInvokedDispatcher dispatcher = this.activity.getOnBackInvokedDispatcher();
            // Hands the activity's platform OnBackInvokedDispatcher to the
            // OnBackPressedDispatcher, so back gestures reach the callbacks registered there.
            this.backCallback.setOnBackInvokedDispatcher(dispatcher);
        }
    }
}
