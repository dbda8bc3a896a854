/*
 * One-shot lifecycle handler that waits for ON_CREATE and then runs a callback once.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;

public final class CreateEventObserver implements LifecycleEventHandler {
    public final CreateCallback callback;

    public CreateEventObserver(CreateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void deliver(LifecycleOwner baseDescriptor, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            // Removes itself before running the callback, so later events never reach this handler
            // again.
            baseDescriptor.getLifecycle().removeObserver(this);
            this.callback.onCreate();
            return;
        }
        // Any event other than ON_CREATE is passed to Checks.fail together with a message
        // describing it.
        Checks.fail(event, "Next event must be ON_CREATE, it was ");
    }
}
