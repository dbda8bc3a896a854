package unnamed;

/** A named entry of an EntryMap (kept under its name; EntryRecordNameComparator orders by it). */
public final class EntryRecord {
    public final String name;

    public EntryRecord(String name) {
        this.name = name;
    }
}
