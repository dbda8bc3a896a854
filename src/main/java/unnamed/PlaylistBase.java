package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * What every HLS playlist holds: the URI that relative URIs resolve against, its tags, and whether
 * each of its segments can be decoded on its own (EXT-X-INDEPENDENT-SEGMENTS).
 */
public abstract class PlaylistBase {
    public final String baseUri;
    public final List<String> tags;
    public final boolean independentSegments;

    public PlaylistBase(String baseUri, List<String> tags, boolean independentSegments) {
        this.baseUri = baseUri;
        this.tags = Collections.unmodifiableList(tags);
        this.independentSegments = independentSegments;
    }

    /** A copy of this playlist that keeps only the streams the keys name. */
    public abstract Object filterStreamKeys(List streamKeys);
}
