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
}
