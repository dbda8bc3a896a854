package unnamed;

/**
 * The loaded children of one snapshot folder as SnapshotCache's LRU map keeps them, with the
 * weight the cache counts for them against its size limit.
 */
public final class CachedChildren {
    public final SynchronizedArrayList<ChapterNode> nodes;
    public final long weight;

    public CachedChildren(SynchronizedArrayList<ChapterNode> nodes, long weight) {
        this.nodes = nodes;
        this.weight = weight;
    }
}
