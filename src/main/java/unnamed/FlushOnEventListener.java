/*
 * Forwards each lifecycle event to a generated lifecycle adapter twice. The first call reaches
 * handlers for that specific event, and the second, with the onAny flag set, reaches handlers
 * registered for every event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class FlushOnEventListener implements LifecycleEventHandler {
    public final androidx.lifecycle.GeneratedAdapter flusher;

    public FlushOnEventListener(androidx.lifecycle.GeneratedAdapter flusher) {
        this.flusher = flusher;
    }

    @Override
    public final void deliver(LifecycleOwner eventStartTimeMicros, Lifecycle.Event codec) {
        androidx.lifecycle.GeneratedAdapter flusher = this.flusher;
        flusher.callMethods(eventStartTimeMicros, codec, false, null);
        flusher.callMethods(eventStartTimeMicros, codec, true, null);
    }
}
