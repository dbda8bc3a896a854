/*
 * Runs a deferred action once, on the first ON_START event after registration. It removes itself
 * from the lifecycle before running, so later start events don't trigger it again.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;

public final class StartObserver implements LifecycleEventHandler {
    public final Lifecycle registry;
    public final PendingAction deferred;

    public StartObserver(Lifecycle registry, PendingAction deferred) {
        this.registry = registry;
        this.deferred = deferred;
    }

    @Override
    public final void deliver(LifecycleOwner tag, Lifecycle.Event data) {
        if (data == Lifecycle.Event.ON_START) {
            // Removing first means the observer is already gone even if the action throws.
            registry.removeObserver(this);
            deferred.run();
        }
    }
}
