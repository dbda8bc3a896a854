package unnamed;

/**
 * One watch-history entry of the VOD tree: the item's key, the group it was played from and the
 * seconds watched.
 */
public final class HistoryEntry {
    public final String key;
    public final String groupName;
    public final int progress;
    public final long time;

    public HistoryEntry(String key, String groupName, int progress, long time) {
        this.key = key;
        this.groupName = groupName;
        this.progress = progress;
        this.time = time;
    }
}
