/*
 * Relays one lifecycle event to every adapter in a fixed array, calling all of them with the flag
 * false before calling any of them with it true.
 */
package unnamed;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public final class ActionBatch implements LifecycleEventHandler {
    public final GeneratedAdapter[] actions;

    public ActionBatch(GeneratedAdapter[] array) {
        this.actions = array;
    }

    @Override
    public final void deliver(final LifecycleOwner set, final Lifecycle.Event batch) {
        // A single logger spans both passes and all adapters, so a call logged once is visible to
        // every later callMethods for this event.
        MethodCallsLogger logger = new MethodCallsLogger();
        final GeneratedAdapter[] array = this.actions;
        for (final GeneratedAdapter flusher : array) {
            flusher.callMethods(set, batch, false, logger);
        }
        for (final GeneratedAdapter flusher2 : array) {
            flusher2.callMethods(set, batch, true, logger);
        }
    }
}
