package unnamed;

import java.io.IOException;

/**
 * A playlist that could not be read as one. PlaybackErrorTask retries a stream as plain "ts" when
 * the message starts with "EXTM3U".
 */
public class PlaylistException extends IOException {
    public PlaylistException(String message) {
        super(message);
    }

    public PlaylistException(String message, Throwable cause) {
        super(message, cause);
    }
}
