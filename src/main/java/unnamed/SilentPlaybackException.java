package unnamed;

/**
 * A playback error that is shown but not reported.
 */
public final class SilentPlaybackException extends Exception {
    public SilentPlaybackException(String message) {
        super(message);
    }
}
