package unnamed;

/**
 * Switches of the playback engine's own work. tunePriority lets ThreadPriority raise a loader
 * thread's priority while it works; nothing sets it.
 */
public final class PlaybackConfig {
    private static final PlaybackConfig CURRENT = new PlaybackConfig();

    public volatile boolean tunePriority;

    private PlaybackConfig() {
    }

    public static PlaybackConfig current() {
        return CURRENT;
    }
}
