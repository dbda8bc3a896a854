package unnamed;

/**
 * The metadata of a stored pack (one listing of a VOD source in the snapshot cache): its variant
 * (0, or the number that prefixes the part names), its name, how many parts it is stored in, when
 * it was written and the content hashes of its blocks (record formats 2 and 3; format 2 holds only
 * the variant and the name).
 */
public final class PackMeta {
    public final int variant;
    public final String name;
    public final int partCount;
    public final long time;
    public final long[] hashes;

    public PackMeta(int variant, String name, int partCount, long time, long[] hashes) {
        this.variant = variant;
        this.name = name;
        this.partCount = partCount;
        this.time = time;
        this.hashes = hashes;
    }
}
