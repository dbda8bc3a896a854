/*
 * Function that takes a Recording and returns a copy carrying a finished load's results: state,
 * problem text, formats, segment and byte counts, duration, log, holes and finish time. It
 * combines values captured at construction with values read when invoke runs.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.recording.Hole;
import studio.daldefen.ottnavigator.recording.Recording;

public final class RecordingCopyTransform implements Function1 {
    public final SegmentLoader.Result info;
    public final MutableLong source;
    public final Counter2 config;
    public final Channel2 context;
    public final ArrayList<String> log;
    public final ArrayList<Hole> holes;
    public final Recording.State state;
    public final String problem;
    public final long finishedAt;

    public RecordingCopyTransform(SegmentLoader.Result result, MutableLong timeRef, Counter2 counter2, Channel2 channel2, ArrayList<String> log, ArrayList<Hole> holes, Recording.State state, String problem, long finishedAt) {
        this.info = result;
        this.source = timeRef;
        this.config = counter2;
        this.context = channel2;
        this.log = log;
        this.holes = holes;
        this.state = state;
        this.problem = problem;
        this.finishedAt = finishedAt;
    }

    @Override
    public final Object invoke(Object o) {
        Recording recording = (Recording) o;
        SegmentLoader.Result info = this.info;
        // The MutableLong and the Counter2 are read when invoke runs, so updates made after
        // construction still reach the copy.
        long time = this.source.value;
        int count = this.config.value;
        String clearKey;
        // A clear key is looked up from the channel only for encrypted results; otherwise the copy
        // stores null.
        if (info.encrypted) {
            clearKey = ChannelDrm.extractClearKey(this.context);
        } else {
            clearKey = null;
        }
        List log = CollectionUtils.toList(this.log);
        List holes = CollectionUtils.toList(this.holes);
        // Arguments are positional; the trailing two ints go to Recording.copy unchanged, along
        // with the fixed zero, null and false values between the real fields.
        return Recording.copy(recording, this.state, this.problem, info.message, null, null, info.videoFormat, info.segments, info.bytes,
                info.durationMs, time, count, 0L, this.finishedAt, log, 0, 0L, false, holes, info.segmented, info.audioFormat, clearKey,
                -184344577, 0);
    }
}
