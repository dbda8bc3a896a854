package unnamed;

/**
 * What {@code ActionRunner} kind 1 reads from one JSON object: a text value and a size. Nothing
 * in this copy builds that kind, so only the two values are kept.
 */
public final class PlaylistSizeInfo {
    public final String value;
    public final long size;

    public PlaylistSizeInfo(String value, long size) {
        this.value = value;
        this.size = size;
    }
}
