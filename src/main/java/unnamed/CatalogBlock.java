package unnamed;

/**
 * One block of a catalog source: the item keys and column arrays of a run of items, and the
 * extras (images, ages, durations) that are loaded for the block later and stay null until then.
 */
public final class CatalogBlock {
    public final long[] keys;
    public final ItemColumns columns;
    public volatile ItemExtras extras;

    public CatalogBlock(long[] keys, ItemColumns columns) {
        this.keys = keys;
        this.columns = columns;
    }

    public final int size() {
        return keys.length;
    }
}
