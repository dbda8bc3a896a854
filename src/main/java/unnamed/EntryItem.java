package unnamed;

/** One typed entry of an EntryListPayload: its type, its length and its data. */
public final class EntryItem {
    public final int type;
    public final int length;
    public final byte[] data;

    public EntryItem(int type, byte[] data) {
        this.type = type;
        this.length = data.length;
        this.data = data;
    }
}
