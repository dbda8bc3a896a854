package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class FlushOnEventListener implements ResultHandler {
    public final Flusher flusher;

    public FlushOnEventListener(Flusher flusher) {
        this.flusher = flusher;
    }

    @Override
    public final void deliver(LifecycleOwner eventStartTimeMicros, Base64Codec codec) {
        Flusher flusher = this.flusher;
        flusher.flush();
        flusher.flush();
    }
}
