package unnamed;

/**
 * One saved playback position as the "remove from continue" pass sees it (TaggedAction 4, run by
 * TreeIndex.runAsync): the item's key, the name of its show (or its title), the watched and total
 * seconds, and the tile state it came from.
 */
public final class ContinueRecord {
    public final String id;
    public final String name;
    public final int primaryCount;
    public final int secondaryCount;
    public final int extraCount;
    public final ItemState details;

    public ContinueRecord(String id, String name, int primaryCount, int secondaryCount, int extraCount, ItemState details) {
        this.id = id;
        this.name = name;
        this.primaryCount = primaryCount;
        this.secondaryCount = secondaryCount;
        this.extraCount = extraCount;
        this.details = details;
    }

    /** What a removed record leaves in the removed list: its key. */
    public static String toItem(ContinueRecord record) {
        return record.id;
    }
}
