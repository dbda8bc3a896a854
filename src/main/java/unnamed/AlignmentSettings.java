package unnamed;

/**
 * The settings AlignmentTracker asks before it aligns pending views (the shipped app's renamed
 * fields): o is whether pending alignments are kept at all, q their limit, Integer.MAX_VALUE
 * meaning none is set. Who sets them is lost in this copy.
 */
public final class AlignmentSettings {
    public boolean o;
    public int q = Integer.MAX_VALUE;
}
