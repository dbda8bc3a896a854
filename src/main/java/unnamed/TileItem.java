package unnamed;

public final class TileItem {
    public final RawRow row;
    public final ItemState video;
    public final String key;

    public TileItem(RawRow row, ItemState video) {
        this.row = row;
        this.video = video;
        key = Keys.join(row.key, "\u0000", video != null ? video.id : "\u0001more");
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TileItem && ObjectUtils.equal(((TileItem) other).key, key);
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
