/*
 * Function that maps a Recording to a copy whose state is MISSED, with the text "missed" and this
 * updater's startTime; the other arguments and the two trailing ints go to Recording.copy as
 * written.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.recording.Recording;

public final class MissedRecordingUpdater implements Function1 {
    public final long startTime;

    public MissedRecordingUpdater(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object item) {
        return Recording.copy((Recording) item, Recording.State.MISSED, "missed", null, null, null, null, 0, 0L, 0L, 0L, 0, 0L, this.startTime, null, 0, 0L, false, null, false, null, null, -33579009, 15);
    }
}
