package unnamed;

/**
 * Count of playback-hook refresh requests that came without a background entry before them
 * (ActivityPlaybackHook.requestRefresh). Guarded by lock.
 */
public final class EventCounter {
    public static final Object lock = new Object();
    public static int count;

    private EventCounter() {
    }
}
