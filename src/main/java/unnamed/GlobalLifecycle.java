/*
 * A process-wide Lifecycle that always reports RESUMED and never changes state. Adding an observer
 * immediately delivers onStart and onResume to it and stores nothing, so removeObserver has
 * nothing to undo and onCreate is never delivered. owner is a LifecycleOwner whose lifecycle is
 * this object, and it is passed to those callbacks.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class GlobalLifecycle extends Lifecycle {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public final LifecycleOwner owner = () -> this;

    @Override
    public final State getCurrentState() {
        return State.RESUMED;
    }

    @Override
    public final void addObserver(LifecycleObserver request) {
        // Only DefaultLifecycleObserver is accepted, because its callbacks are called directly;
        // any other observer gets IllegalArgumentException.
        if (!(request instanceof DefaultLifecycleObserver)) {
            throw new IllegalArgumentException(request + " must implement androidx.lifecycle.DefaultLifecycleObserver.");
        }
        DefaultLifecycleObserver observer = (DefaultLifecycleObserver) request;
        observer.onStart(this.owner);
        observer.onResume(this.owner);
    }

    @Override
    public final void removeObserver(LifecycleObserver request) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
