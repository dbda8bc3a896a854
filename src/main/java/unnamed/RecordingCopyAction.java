/*
 * Function that returns a copy of a Recording with a new channel id, start and end times, length
 * and type; the other arguments are passed to Recording.copy as given. Length and type are read
 * from their holders when invoke runs, so holder updates made after construction are included.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.recording.Recording;

public final class RecordingCopyAction implements Function1 {
    public final int channelId;
    public final long startTime;
    public final long endTime;
    public final MutableLong lengthHolder;
    public final Counter2 typeHolder;

    public RecordingCopyAction(int channelId, long startTime, long endTime, MutableLong lengthHolder, Counter2 typeHolder) {
        this.channelId = channelId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lengthHolder = lengthHolder;
        this.typeHolder = typeHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Recording recording = (Recording) obj;
        return Recording.copy(recording, null, null, null, null, null, null, this.channelId, this.startTime, this.endTime, this.lengthHolder.value, this.typeHolder.value, 0L, 0L, null, 0, 0L, false, null, false, null, null, -16252929, 15);
    }
}
