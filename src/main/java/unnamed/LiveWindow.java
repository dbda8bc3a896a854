package unnamed;

/**
 * The seekable window of a live stream: how many milliseconds it spans.
 */
public final class LiveWindow {
    public final long durationMs;

    public LiveWindow(long durationMs) {
        this.durationMs = durationMs;
    }
}
