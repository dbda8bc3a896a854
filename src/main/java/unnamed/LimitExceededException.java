package unnamed;

import java.io.IOException;

/** Thrown by LimitedInputStream once more bytes were read than its limit allows. */
public final class LimitExceededException extends IOException {
    public LimitExceededException(String message) {
        super(message);
    }
}
