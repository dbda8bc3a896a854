/*
 * Manifest that holds stream elements together with period and source indexes, duration, start
 * time, version, a live flag and protection data. filter keeps only the tracks named by a list of
 * StreamKeys. It sorts the keys, collects consecutive keys that point to the same element, and
 * turns each such run into a StreamElement.copy with just those formats. The result is a new
 * manifest whose other fields are unchanged.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.offline.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackGroupManifest implements StreamFilter2<TrackGroupManifest> {
    public final int periodIndex;
    public final int sourceIndex;
    public final long durationUs;
    public final long startTimeUs;
    public final int version;
    public final boolean live;
    public final ProtectionElement protection;
    public final StreamElement[] streams;

    public TrackGroupManifest(int periodIndex, int sourceIndex, long durationUs, long startTimeUs, int version, boolean live, ProtectionElement protection, StreamElement[] streams) {
        this.periodIndex = periodIndex;
        this.sourceIndex = sourceIndex;
        this.durationUs = durationUs;
        this.startTimeUs = startTimeUs;
        this.version = version;
        this.live = live;
        this.protection = protection;
        this.streams = streams;
    }

    @Override // unnamed.StreamFilter2
    public final TrackGroupManifest filter(List list) {
        // Sorting a copy leaves the caller's list untouched. StreamKey's natural order compares
        // group before track, so keys for one element end up next to each other.
        ArrayList sortedKeys = new ArrayList<>(list);
        Collections.sort(sortedKeys);
        ArrayList elements = new ArrayList<>();
        ArrayList formats = new ArrayList<>();
        StreamElement streamElement = null;
        int i = 0;
        // Example: keys (0,1), (0,0), (2,3) sort to (0,0), (0,1), (2,3) and give two elements:
        // stream 0 with its formats 0 and 1, and stream 2 with format 3.
        while (i < sortedKeys.size()) {
            StreamKey streamKey = (StreamKey) sortedKeys.get(i);
            StreamElement streamElement2 = this.streams[streamKey.groupIndex];
            // When the element changes, the formats gathered so far go into a copy of the previous
            // element; the first key only starts gathering.
            if (streamElement2 != streamElement && streamElement != null) {
                elements.add(streamElement.copy((Format[]) formats.toArray(new Format[0])));
                formats.clear();
            }
            formats.add(streamElement2.formats[streamKey.trackIndex]);
            i++;
            streamElement = streamElement2;
        }
        // The last run is flushed after the loop; an empty key list gives a manifest with no
        // streams.
        if (streamElement != null) {
            elements.add(streamElement.copy((Format[]) formats.toArray(new Format[0])));
        }
        return new TrackGroupManifest(this.periodIndex, this.sourceIndex, this.durationUs, this.startTimeUs, this.version, this.live, this.protection, (StreamElement[]) elements.toArray(new StreamElement[0]));
    }
}
