package unnamed;

import java.io.IOException;

/**
 * Base for exceptions about responses.
 */
public abstract class ResponseException extends IOException {

    public ResponseException(final String message) {
        super(message);
    }
}
