package unnamed;

/**
 * One line of a recording's segment index (v.idx, a.idx): the segment's number, where its bytes
 * lie in the part file, how long it plays, and its flags ('I' initialization section, 'D'
 * discontinuity before it).
 */
public final class SegmentEntry {
    public final int index;
    public final long offset;
    public final long length;
    public final long durationMs;
    public final String flags;

    public SegmentEntry(int index, long offset, long length, long durationMs, String flags) {
        this.index = index;
        this.offset = offset;
        this.length = length;
        this.durationMs = durationMs;
        this.flags = flags;
    }
}
