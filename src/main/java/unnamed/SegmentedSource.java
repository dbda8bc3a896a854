package unnamed;

import studio.daldefen.ottnavigator.integration.cast.Mp4Boxes;

/**
 * A cast source served segment by segment (HLS): the renderer is given the segments of the media
 * playlist one at a time through the cast server. Nothing in this copy creates one (the code that
 * chose it when a cast starts is lost), so the cast server's segment branch is not reached in a run.
 */
public final class SegmentedSource extends Mp4Boxes {
    /** The parsed media playlist whose segments are served. */
    public final HlsSegmentList playlist;

    public SegmentedSource(String mimeType, String location, HlsSegmentList playlist) {
        super(mimeType, location);
        this.playlist = playlist;
    }
}
