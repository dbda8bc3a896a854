package unnamed;

/**
 * One watched mark kept by EntryCache2 under its key: whether the item counts as watched, the time
 * of the mark (which orders the marks: the oldest go first when the cache is full), the source it
 * came from and two values of the item's place in its show.
 */
public final class WatchedMark {
    public final int priority;
    public final int firstValue;
    public final int secondValue;
    public final String key;
    public final String detail;
    public final boolean enabled;

    public WatchedMark(int priority, int firstValue, int secondValue, String key, String detail, boolean enabled) {
        this.priority = priority;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.key = key;
        this.detail = detail;
        this.enabled = enabled;
    }
}
