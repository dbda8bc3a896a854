package studio.daldefen.ottnavigator.recording;

import java.util.ArrayList;

import unnamed.SegmentEntry;

/** Segments parsed so far from a growing index file, and the byte offset up to which it was read. */
public final class ParsedPlaylist {
    /**
     * Bytes of the index consumed so far. Only advanced past complete lines.
     */
    public long offset = 0L;
    public final ArrayList<SegmentEntry> segments = new ArrayList<>();

    public ParsedPlaylist() {
        this(null);
    }

    /** The argument is not used. */
    public ParsedPlaylist(Object marker) {
    }
}
