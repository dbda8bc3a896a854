package unnamed;

/**
 * One block of a catalog source: the columns of its items, the extras loaded for them (null until
 * loaded), the disk index they come from, and the cached content the block was built from.
 */
public final class ItemDetails {
    public final ItemColumns columns;
    public volatile ItemExtras extras;
    public final ItemMeta meta;
    public final Object content;

    public ItemDetails(ItemColumns columns, ItemExtras extras, ItemMeta meta, Object content) {
        this.columns = columns;
        this.extras = extras;
        this.meta = meta;
        this.content = content;
    }
}
