/*
 * Holds where one cached value lives: its shard, byte offset and compressed size, its absolute
 * expiry in seconds (0 for none), the hash of the compressed bytes, and the version of the shard
 * file it was written to. Instances are immutable and changed copies come from copyWith. equals
 * and hashCode compare by value, but the store itself matches entries by reference in several
 * places, so two equal copies count as different entries there.
 */
package unnamed;

public final class IndexEntry {
    public final short shardId;
    public final int offset;
    public final int size;
    public final int ttl;
    public final int hash;
    public final byte shardVersion;

    public IndexEntry(short shardId, int offset, int size, int ttl, int hash, byte shardVersion) {
        this.shardId = shardId;
        this.offset = offset;
        this.size = size;
        this.ttl = ttl;
        this.hash = hash;
        this.shardVersion = shardVersion;
    }

    /**
     * Each set mask bit keeps the source field: bit 2 keeps offset, bit 8 keeps ttl, and bit 32
     * keeps shardVersion. A cleared bit takes the given argument. shardId, size and hash are
     * always copied.
     */
    public static IndexEntry copyWith(IndexEntry e, int offset, int ttl, byte shardVersion, int mask) {
        return new IndexEntry(
            e.shardId,
            (mask & 2) != 0 ? e.offset : offset,
            e.size,
            (mask & 8) != 0 ? e.ttl : ttl,
            e.hash,
            (mask & 32) != 0 ? e.shardVersion : shardVersion
        );
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IndexEntry)) return false;
        IndexEntry that = (IndexEntry) o;
        return shardId == that.shardId && offset == that.offset && size == that.size &&
               ttl == that.ttl && hash == that.hash && shardVersion == that.shardVersion;
    }

    @Override
    public final int hashCode() {
        int result = shardId;
        result = 31 * result + offset;
        result = 31 * result + size;
        result = 31 * result + ttl;
        result = 31 * result + hash;
        result = 31 * result + shardVersion;
        return result;
    }

    @Override
    public final String toString() {
        return "IndexEntry(shardId=" + shardId + ", offset=" + offset + ", size=" + size +
               ", ttl=" + ttl + ", hash=" + hash + ", shardVersion=" + shardVersion + ")";
    }
}
