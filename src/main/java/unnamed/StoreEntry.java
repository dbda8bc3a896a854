package unnamed;

/**
 * One named, time-stamped entry of an EntryRegistry (SwitchFunctionAlt kinds 0 and 2): found by
 * key, renamed by the user, and its time tells from when on data is asked for.
 */
public final class StoreEntry {
    public final String key;
    public String name;
    public long timestamp;

    public StoreEntry(String key, String name, long timestamp) {
        this.key = key;
        this.name = name;
        this.timestamp = timestamp;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
