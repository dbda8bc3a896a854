package unnamed;

/** What a folder of the catalogue holds: the number of its items, loaded and still on disk. */
public final class ItemStats {
    public final int count;

    public ItemStats(int count) {
        this.count = count;
    }
}
