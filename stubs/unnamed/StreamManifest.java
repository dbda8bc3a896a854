// Stand-in for ExoPlayer r1's smoothstreaming.SmoothStreamingManifest, which no registry serves:
// whether it is live, its duration, its stream types and protection (part, or null).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class StreamManifest {
    public final boolean isLive;
    public final long durationUs;
    public final List<String> streamTypes;
    public final StreamManifestPart part;

    public StreamManifest(boolean isLive, long durationUs, List<String> streamTypes, StreamManifestPart part) {
        this.isLive = isLive;
        this.durationUs = durationUs;
        this.streamTypes = Collections.unmodifiableList(streamTypes);
        this.part = part;
    }
}
