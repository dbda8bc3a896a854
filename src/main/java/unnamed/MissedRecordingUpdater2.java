/*
 * Function that maps a Recording to a copy in the MISSED state with status "missed", passing the
 * stored timestamp to Recording.copy among its other arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.recording.Recording;

public final class MissedRecordingUpdater2 implements Function1 {

    public final long timestamp;

    public MissedRecordingUpdater2(long param1) {
        this.timestamp = param1;
    }

    @Override
    public final Object invoke(Object obj) {
        Recording recording = (Recording) obj;
        String status = "missed";
        return Recording.copy(recording, Recording.State.MISSED, status, null, null, null, null, 0, 0L, 0L, 0L, 0, 0L, timestamp, null, 0, 0L, false, null, false, null, null, -33579009, 15);
    }
}
