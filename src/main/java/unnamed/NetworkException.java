package unnamed;

import java.io.IOException;

/**
 * A stream that failed on the network. PlaybackErrorTask retries a VOD stream as "hls" when the
 * message starts with one of its two prefixes.
 */
public class NetworkException extends IOException {
    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
