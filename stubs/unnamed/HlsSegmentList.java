// Stand-in for ExoPlayer r1's hls.HlsMediaPlaylist, which no registry serves: the segment URLs and
// durations of a media playlist, and whether it is still live.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class HlsSegmentList extends LabeledEntry {
    public final int mediaSequence;
    public final int targetDurationSecs;
    public final List<String> segmentUrls;
    public final List<Double> segmentDurationsSecs;
    public final boolean live;

    public HlsSegmentList(String baseUri, int mediaSequence, int targetDurationSecs, List<String> segmentUrls,
                          List<Double> segmentDurationsSecs, boolean live) {
        super(baseUri, 1);
        this.mediaSequence = mediaSequence;
        this.targetDurationSecs = targetDurationSecs;
        this.segmentUrls = Collections.unmodifiableList(segmentUrls);
        this.segmentDurationsSecs = Collections.unmodifiableList(segmentDurationsSecs);
        this.live = live;
    }

    /**
     * The segment that plays at positionMs from the start of the playlist (its media sequence
     * number is mediaSequence plus its index), the last one past the end, null when there is none.
     */
    public PlaylistSegment segmentAt(long positionMs) {
        if (segmentUrls.isEmpty()) {
            return null;
        }
        int index = 0;
        double startMs = 0;
        while (index < segmentUrls.size() - 1) {
            startMs += segmentDurationsSecs.get(index) * 1000;
            if (positionMs < startMs) {
                break;
            }
            index++;
        }
        return new PlaylistSegment(mediaSequence + (long) index, segmentUrls.get(index));
    }
}
