/*
 * Maps a track type to its SampleQueue through two parallel arrays, where trackTypes[i] pairs with
 * trackOutputs[i].
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.DummyTrackOutput;
import com.google.android.exoplayer2.source.SampleQueue;

public final class MultiTrackOutput implements TrackOutputProvider {

    public final int[] trackTypes;
    public final SampleQueue[] trackOutputs;

    public MultiTrackOutput(int[] trackTypes, SampleQueue[] trackOutputs) {
        this.trackTypes = trackTypes;
        this.trackOutputs = trackOutputs;
    }

    @Override
    public final TrackOutput getTrackOutput(int id) {
        int i = 0;
        // Linear search in which, with duplicate types, the first index wins. Example: types {1,
        // 2} and id 2 return trackOutputs[1].
        while (i < trackTypes.length) {
            if (id == trackTypes[i]) {
                return trackOutputs[i];
            }
            i++;
        }
        // An unknown type is logged and given a fresh DummyTrackOutput, which discards the samples
        // written to it.
        CodeValidator.warn("BaseMediaChunkOutput", "Unmatched track of type: " + id);
        return new DummyTrackOutput();
    }
}
