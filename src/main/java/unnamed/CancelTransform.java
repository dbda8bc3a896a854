/*
 * Turns a recording into a copy of itself in state CANCELLED, stamped with the current wall-clock
 * time in milliseconds.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.recording.Recording;

/** A recording that was never started is cancelled now. */
public final class CancelTransform implements Function1 {
    public final int kind;

    public CancelTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        // The item must be a Recording; any other value throws ClassCastException.
        return Recording.copy((Recording) item, Recording.State.CANCELLED, null, null, null, null, null, 0, 0L, 0L, 0L, 0, 0L, System.currentTimeMillis(), null, 0, 0L, false, null, false, null, null, -33579009, 15);
    }
}
