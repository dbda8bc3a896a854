/*
 * Function that turns a recording into an interrupted copy, with a new state, the reason text
 * "interrupted" and the stored timestamp.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.recording.Recording;

public final class InterruptRecordingTransform implements Function1 {

    public final long timestamp;

    public InterruptRecordingTransform(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public Object invoke(Object o) {
        Recording it = (Recording) o;
        // Size decides the state: 0 bytes gives FAILED, 1 byte or more gives GAPS.
        return Recording.copy(it, it.sizeBytes > 0L ? Recording.State.GAPS : Recording.State.FAILED, "interrupted", null, null, null, null, 0, 0L, 0L, 0L, 0, 0L, timestamp, null, 0, 0L, false, null, false, null, null, -33579009, 15);
    }
}
