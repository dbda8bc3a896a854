package unnamed;

/**
 * Where the children of a VOD folder are kept in a provider's snapshot: the snapshot's root key,
 * the head hash of the snapshot the folder was read from, the folder's name, its child count, the
 * index position just before its first child and the hashes of the blocks that hold the children.
 * The children are loaded from the blocks on demand (SnapshotCache.getOrLoad).
 */
public final class FolderRef {
    public String rootKey;
    public long headHash;
    public String name;
    public int itemCount;
    public int indexOffset;
    public long[] blockHashes;
}
