package unnamed;

import java.util.ArrayList;

/**
 * One committed state of a VOD catalog in the snapshot cache: the catalog's id and root key, the
 * hash of its head block, its folder nodes (each with the block hashes of its listing), the index
 * of all its items and the time it was made.
 */
public final class CatalogTreeSnapshot {
    public final String id;
    public final String key;
    public final long headHash;
    public final ArrayList nodes;
    public final Catalog lookup;
    public final long stamp;

    public CatalogTreeSnapshot(String id, String key, long headHash, ArrayList nodes, Catalog lookup, long stamp) {
        this.id = id;
        this.key = key;
        this.headHash = headHash;
        this.nodes = nodes;
        this.lookup = lookup;
        this.stamp = stamp;
    }
}
