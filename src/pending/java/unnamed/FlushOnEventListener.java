package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class FlushOnEventListener implements LifecycleEventHandler {
    public final Flusher flusher;

    public FlushOnEventListener(Flusher flusher) {
        this.flusher = flusher;
    }

    @Override
    public final void deliver(LifecycleOwner eventStartTimeMicros, Lifecycle.Event codec) {
        Flusher flusher = this.flusher;
        flusher.flush();
        flusher.flush();
    }
}
