package unnamed;

/**
 * Which watch-state cache is the live one and the version of it last written to the
 * AppCache.channelState slot (ActionTask2 kind 10 writes a cache only when it is still current
 * and its version has moved on). Guarded by LOCK.
 */
public final class UpdateState {
    public static final Object LOCK = new Object();
    public static EntryCache2 current = WatchedMarks.app.entryCache;
    public static int lastStamp;

    private UpdateState() {
    }
}
